/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. onCreate binds the
 * view, builds the injection component with this activity as the view, sets up the list and
 * requests page 1. The presenter reports each page back through showRecords. The fields page and
 * loadType are shared between the load triggers and showRecords: a refresh resets to page 1 and
 * replaces the list, while load-more advances the page and appends. Tapping a row opens the
 * withdrawal detail for that row's cashUuid.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.adapter.OnClickListener;
import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.DaggerWithdrawaleRecordComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.WithdrawaleRecordModule;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.driver.util.Navigate;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshViewListener;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class WithdrawaleRecordActivity extends BaseActivity implements WithdrawaleRecordContract.View, RefreshViewListener {

    LinearLayoutManager layoutManager;
    WithdrawalRecordAdapter adapter;

    @BindView(R.id.ex_refresh_view)
    ExRefreshView ex_refresh_view;
    @Inject
    WithdrawaleRecordPresenter presenter;

    /**
     * The last page requested, counting from 1.
     */
    int page = 1;
    final int refreshType = 0;
    final int loadMoreType = 1;
    /**
     * Records which kind of request is outstanding, so showRecords knows whether to replace the
     * list or append to it.
     */
    int loadType = refreshType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        // Binding must follow setContentView so ex_refresh_view can be found, and must precede
        // initView, which uses that field.
        ButterKnife.bind(this);
        // Injection must happen before loadRecords below, because presenter stays null until then.
        DaggerWithdrawaleRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawaleRecordModule(this)).
                build().inject(this);
        this.initView();
        presenter.loadRecords(page);
    }

    private void initView() {
        ex_refresh_view.setRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(layoutManager);
        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnClickListener<WithdrawaleRecordVO>() {
            @Override
            public void onClick(int viewType, View view, WithdrawaleRecordVO data) {
                Navigate.openWithdrawalDetail(WithdrawaleRecordActivity.this, data.cashUuid);
            }
        });
    }

    @Override
    public void showRecords(List<WithdrawaleRecordVO> recordVOS) {
        // The refresh indicator is stopped whatever the result.
        ex_refresh_view.setRefreshing(false);
        // A null or empty page marks the list as having no more data. It does not clear the rows
        // already shown, even after a refresh.
        if (recordVOS != null && recordVOS.size() > 0) {
            if (loadType == refreshType) {
                adapter.clear();
            }
            adapter.addAll(recordVOS);
        }else {
            ex_refresh_view.setNoMoreData(true);
        }
    }

    @Override
    public void onRefresh() {
        loadType = refreshType;
        page = 1;
        presenter.loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        loadType = loadMoreType;
        // The counter is advanced before the request. For example, after pages 1 and 2 it becomes
        // 3 and page 3 is requested, while a refresh puts it back to 1.
        page++;
        presenter.loadRecords(page);
    }

    @Override
    public boolean isActive() {
        return false;
    }

}
