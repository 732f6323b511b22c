/*
 * Shows the driver's orders in a pull-to-refresh list and passes its gestures to the injected
 * presenter. Pulling down calls loadFirstPage, scrolling to the end calls loadNextPage, and a tap
 * on an item requests that order's detail by uuid. The presenter answers through the view methods.
 * showOrderList replaces the rows, appendOrderList adds a page or marks the end, and
 * showOrderDetail opens the order. The presenter is subscribed in onResume and unsubscribed in
 * onPause, so its work runs only while the page is visible.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.order.list.dagger.DaggerOrdreListComponent;
import anda.travel.driver.module.order.list.dagger.OrderListModule;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshViewListener;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

/**
 * The trips page of the main screen: the driver's orders, newest pages loaded as the list is
 * scrolled, pull down to reload; a tap opens the order.
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View {
    @Inject
    OrderListPresenter mPresenter;

    TextView mTvEmpty;
    ExRefreshView mRefresh;

    private OrderListAdapter adapter;
    private Unbinder unbinder;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The component is built with this fragment as the view, so the injected presenter reports
        // back to this instance.
        DaggerOrdreListComponent.builder()
                .orderListModule(new OrderListModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        adapter = new OrderListAdapter(getContext(), R.layout.item_order_list);
        adapter.setEmptyView(mTvEmpty);
        // The click is bound to the item's root layout id, and the tapped row's item supplies the
        // uuid that is sent.
        adapter.setOnViewClickListener(R.id.layout_item, (position, view, item) -> {
            // Taps that isFastClick rejects are dropped, so a quick double tap does not start two
            // detail requests.
            if (!isFastClick()) {
                mPresenter.reqOrderDetail(item.uuid);
            }
        });
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadNextPage();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing on pause drops pending loads, so no result arrives while the page is
        // hidden.
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showOrderList(List<OrderSummaryVO> list) {
        // A fresh first page clears the no-more-data mark that an earlier empty page may have set,
        // so loading more can work again after a pull-down.
        mRefresh.setNoMoreData(false);
        adapter.replaceAll(list);
    }

    @Override
    public void appendOrderList(List<OrderSummaryVO> list) {
        // A null or empty page means there are no older orders. The list is marked as having no
        // more data and no rows are added. For example, a fourth page with 0 orders after three
        // full pages ends at this branch.
        if (list == null || list.isEmpty()) {
            mRefresh.setNoMoreData(true);
            return;
        }
        adapter.addAll(list);
    }

    @Override
    public void hideLoading() {
        // The pull-down spinner and the load-more footer are separate indicators. hideLoading ends
        // the first and onLoadComplete ends the second.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void showOrderDetail(OrderVO vo) {
        Navigate.openOrder(getContext(), vo);
    }
}
