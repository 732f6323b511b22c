/*
 * Shows the bill list for a chosen date or date range and filter tab, with the period total in the
 * switch table's title. Each change of tab, date or range, each pull-to-refresh and each
 * scroll-to-bottom calls the presenter's reqBills with the current page, switchType, startDate,
 * endDate and filterType. The presenter answers through showBills or onLoadError. loadMode records
 * whether the next answer replaces the list or is appended to it, and page tracks the last page
 * requested.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.wallet.bill.dagger.BillModule;
import anda.travel.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import anda.travel.driver.module.vo.BillIitemVO;
import anda.travel.driver.module.vo.BillVO;
import anda.travel.driver.widget.SwitchTable;
import anda.travel.driver.widget.XScrollView;
import anda.travel.utils.NumberUtil;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * 账单页面
 */
public class BillActivity extends BaseActivity implements BillContract.View,
        SwitchTable.DateListener, XScrollView.XScrollViewListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Inject
    BillPresenter presenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    BillRecordAdapter recordAdapter;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.switch_table)
    SwitchTable switch_table;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    String startDate; // 开始日期
    String endDate; // 结束日期
    /**
     * switchType values sent to the presenter: TYPE_WEEK when a single date is chosen, TYPE_MONTH
     * when a start and end date are chosen.
     */
    final int TYPE_WEEK = 1, TYPE_MONTH = 2;
    /**
     * Tab positions 0, 1 and 2 map to these codes, which are sent as strings in every request.
     */
    final String TAB_ALL = "0", TAB_INCOME = "1", TAB_SPENDING = "2"; // 切换标签
    /**
     * The page number of the last request, starting at 1. It is reset to 1 whenever the query
     * changes, raised by load-more, and lowered again if that load fails.
     */
    int page = 1;
    int switchType = TYPE_WEEK; // 切换类型
    String filterType = TAB_ALL; // 账单过滤类型：0：全部 1：收入，2：消费
    /**
     * With MODE_REFRESH, showBills replaces the list; with MODE_LOAD_MORE, it appends to it.
     */
    final int MODE_REFRESH = 0, MODE_LOAD_MORE = 1;
    int loadMode = MODE_REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Views must be bound before initView registers listeners on them. The presenter is
        // injected afterwards, and the request below is its first use.
        ButterKnife.bind(this);
        initView();

        DaggerBillComponent.builder().appComponent(Application.getAppComponent())
                .billModule(new BillModule(this)).build().inject(this);

        // Both dates start as switch_table.getMonth(), so the first request is page 1, TYPE_WEEK
        // and TAB_ALL over a single value.
        startDate = switch_table.getMonth();
        endDate = startDate;
        presenter.reqBills(page, switchType, startDate, endDate, filterType);
    }

    private void initView() {
        scroll_view.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        filterType = TAB_ALL;
                        break;
                    case 1:
                        filterType = TAB_INCOME;
                        break;
                    case 2:
                        filterType = TAB_SPENDING;
                        break;
                }
                // The list is emptied and page restarts at 1. Whichever loadMode is current,
                // showBills then ends with only the new filter's rows.
                recordAdapter.clear();
                page = 1;
                presenter.reqBills(page, switchType, startDate, endDate, filterType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        switch_table.setDateListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recordAdapter = new BillRecordAdapter(this);
        recycler_view.setAdapter(recordAdapter);
        recycler_view.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showBills(BillVO vo) {
        // Stops both the pull-to-refresh spinner and the load-more footer before the result is
        // applied.
        dismissLoading();
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        // The total is shown even when the page has no rows.
        String total = NumberUtil.formatAmount(vo.total, true);
        switch_table.getTitleView().setText(total);

        List<BillIitemVO> bills = vo.bills;
        // An empty or null page returns early; a refresh clears the list, load-more keeps its rows.
        if (bills == null || bills.size() <= 0) {
            if (loadMode == MODE_REFRESH) {
                recordAdapter.clear();
            }
            scroll_view.showNoMoreFooter();
            return;
        }

        if (loadMode == MODE_REFRESH) {
            recordAdapter.clear();
        }
        // In load-more mode, each page is added after the rows already shown.
        recordAdapter.addAll(vo.bills);
    }

    @Override
    public void onLoadError() {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        // onLoadMore raised page before sending the request, so a failed load-more takes it back.
        // If page 3 fails, page returns to 2 and the next pull asks for 3 again. A failed refresh
        // leaves page at 1.
        if (loadMode == MODE_LOAD_MORE) {
            page--;
        }
    }

    @Override
    public void onDateChanged(TextView titleView, String monthDay) {
        // The chosen date becomes both start and end, and the request is sent as TYPE_WEEK from
        // page 1.
        recordAdapter.clear();
        page = 1;
        switchType = TYPE_WEEK;
        startDate = monthDay;
        endDate = monthDay;
        presenter.reqBills(1, switchType, startDate, endDate, filterType);
    }

    /**
     * 按起止日期重新请求账单
     *
     * @param titleView   月份标题显示
     * @param startMonDay 年-月-日
     * @param endMonDay   年-月-日
     */
    @Override
    public void onDateRangeChanged(TextView titleView, String startMonDay, String endMonDay) {
        recordAdapter.clear();
        page = 1;
        // A range is always sent as TYPE_MONTH. The list is cleared and page restarts at 1.
        switchType = TYPE_MONTH;
        startDate = startMonDay;
        endDate = endMonDay;
        presenter.reqBills(page, switchType, startDate, endDate, filterType);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of the current query. The old rows stay on screen until showBills clears
        // them.
        loadMode = MODE_REFRESH;
        page = 1;
        presenter.reqBills(page, switchType, startDate, endDate, filterType);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        // Raised before the request and rolled back in onLoadError if the request fails.
        page++;
        presenter.reqBills(page, switchType, startDate, endDate, filterType);
    }

    @OnClick(R.id.tv_switch)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // Returns without toggling when isFastClick() reports true.
                if (isFastClick()) {
                    return;
                }

                // Only the mode, the label and the switch table change here. No request is sent,
                // so the list reloads only when onDateChanged or onDateRangeChanged is next
                // called.
                if (switchType == TYPE_WEEK) {
                    switchType = TYPE_MONTH;
                    tv_switch.setText(getResources().getString(R.string.switch_month));
                    switch_table.setMode(0);
                } else {
                    switchType = TYPE_WEEK;
                    tv_switch.setText(getResources().getString(R.string.switch_week));
                    switch_table.setMode(1);
                }
                break;
        }
    }
}
