/*
 * Shows a list of banks and returns the one the user taps to the activity that started it for a
 * result. onCreate binds the views, injects a SelectBankPresenter that uses this activity as its
 * view, sets up a list adapter with a header, and asks the presenter to load banks. The presenter
 * calls back into showBanks, and a row tap ends in finishWithBank. The presenter is subscribed in
 * onResume and unsubscribed in onStop.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.module.main.mine.wallet.selectbank.dagger.DaggerSelectBankComponent;
import anda.travel.driver.module.main.mine.wallet.selectbank.dagger.SelectBankModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    SelectBankPresenter presenter;

    SelectBankAdapter adapter;

    /**
     * The caller gets its requestCode back in onActivityResult, with the chosen name under the
     * "BANK" extra.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectBankActivity.class), requestCode);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showBanks(List<BankEntity> banks) {
        adapter.replaceAll(banks);
    }

    @Override
    public void finishWithBank(String bankName) {
        // Reuses the launching Intent as the result data and adds the bank name under the key
        // "BANK".
        setResult(RESULT_OK, getIntent().putExtra("BANK",bankName));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_bank);
        // Binding must come before the recycler view is configured below, and injection must come
        // before the presenter call at the end of onCreate.
        ButterKnife.bind(this);
        DaggerSelectBankComponent.builder()
                .appComponent(getAppComponent())
                .module(new SelectBankModule(this))
                .build()
                .inject(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadBanks, because cached banks reach showBanks
        // synchronously within that call.
        adapter = new SelectBankAdapter(this);
        View header = LayoutInflater.from(this).inflate(R.layout.activity_select_bank_header, mRecyclerView, false);
        adapter.addHeaderView(header);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(R.id.layout_item,((viewType, itemView, data) -> {

            // Taps that isFastClick flags as too quick are dropped.
            if (isFastClick())return;

            finishWithBank(data.getBankName());
        }));

        presenter.loadBanks();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.unsubscribe();
    }
}
