/*
 * Shows the withdrawal rules list. onCreate binds the views, builds the rules component with this
 * activity as the view, and attaches a RulesAdapter. onResume starts the presenter, which sends
 * rule lists back through showRules. onStop unsubscribes it. Injection and the adapter must both
 * be ready before onResume, because the presenter may call showRules as soon as it subscribes.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import anda.travel.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * description:提现规则
 */
public class RulesActivity extends BaseActivity implements RulesContract.View {
    @Inject
    RulesPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    RulesAdapter adapter;

    @Override
    public void showRules(List<WithdrawRuleEntity> withdrawRules) {
        // The presenter calls this first with cached rules and then with the network result. It
        // relies on onCreate having already created the adapter.
        adapter.replaceAll(withdrawRules);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        // Views are bound before injection and before the adapter is attached, because
        // mRecyclerView is used just below.
        ButterKnife.bind(this);
        DaggerRulesActivityComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new RulesActivityModule(this))
                .build()
                .inject(this);
        adapter = new RulesAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because subscribe runs in onResume and unsubscribe runs in onStop, coming back from the
        // background loads the rules again each time.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }
}
