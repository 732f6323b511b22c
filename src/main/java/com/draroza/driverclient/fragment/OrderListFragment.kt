/*
 * Shows the driver's orders as a paged list with pull-to-refresh, load-more and scroll-triggered
 * paging. The current page number is the shared top-level `value`; refresh and bus events reset it
 * to 1, while load-more and the scroll listener increment it before asking OrderListPresenter for
 * that page. The presenter answers through setOrserList, which replaces or appends to the list the
 * adapter shows, and through onRefreshComplete. The presenter is injected in onCreateView, so it
 * is ready before lazyLoad wires the views and loads page 1. Tapping an order picks its detail
 * screen from its main and sub status.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CommonAdapter
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.di.DaggerOrderListComponent
import app.di.OrderListViewModule
import app.order.OrderListPresenter
import app.res.ViewIds
import app.state.value
import util.DateUtils as DateFormatUtils
import app.view.OrderListView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.driverclient.activity.OrderDetailActivity
import com.draroza.driverclient.activity.OrderFeeConfirmActivity
import com.draroza.driverclient.activity.OrderOnGoingActivity
import com.draroza.driverclient.activity.OrderWaitBeginActivity
import com.draroza.library.base.APP
import com.draroza.library.base.BaseFragment
import com.draroza.library.bean.OrderListEntity
import com.draroza.library.utils.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout as f_2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as h_2

class OrderListFragment : BaseFragment(), OrderListView{

    /**
     * The adapter keeps this same instance, so it is changed in place and never reassigned;
     * replacing it would leave the adapter showing the old list.
     */
    private var orderList: MutableList<OrderListEntity>? = ArrayList();

    /**
     * Assigned by the Dagger injection in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter : OrderListPresenter;

    private var adapter: CommonAdapter<OrderListEntity>? = null;

    /**
     * Set by the scroll listener when it requests a page and cleared at the end of setOrserList;
     * while set, scroll paging and onLoadMore issue no new request.
     */
    var isLoading: kotlin.Boolean = false;

    /**
     * Any message on this channel, whatever its payload, reloads from page 1; observing with the
     * fragment as owner stops delivery once it is destroyed.
     */
    override fun initEventLitsener() {
        LiveEventBus.get("home_order_status",String::class.java).observe(this){
                value = 1;
            mPresenter.loadOrderList(value);
        }
    }
    private fun initRecyclerView() {
        var linearLayoutManager = LinearLayoutManager(activity);
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderList).layoutManager = linearLayoutManager;
        // Handing over orderList itself is what lets setOrserList update the screen with only
        // notifyDataSetChanged.
        adapter = CommonAdapter(context,orderList, R.layout.item_order_list)
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderList).adapter= adapter;
        adapter?.setOnItemClickListener(object : CommonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val status =  orderList?.get(position)?.subStatus!!;
                // The range is inclusive, so 20100 and 20500 are both gated: for example 20300
                // needs the driver on duty and location permission, while 20600 goes straight to
                // openOrderByStatus.
                if (status in 20100..20500){
                    //需要判断司机是否出车，以及是否有定位权限
                   if(DriverSessionStore.isDutyStatus){
                       // A failed permission check just ends the click without opening anything.
                       if (!mActivity!!.checkLocationPermission())
                           return;
                   } else{
                       toast("当前还未出车");
                       return;
                   }
                }
                openOrderByStatus(orderList?.get(position)); //点击订单，需要根据订单状态跳转不同的订单详情界面
            }
        })
        // Paging by scroll works alongside the refresh layout's own load-more footer; both advance
        // the same page number.
        val onScrollListener = OrderListScrollListener(layoutManager = linearLayoutManager,fragment = this);
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderList).addOnScrollListener(onScrollListener);
    }

    private fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshLoadMoreListener(object : h_2 {
            override fun onRefresh(refreshLayout: f_2) {
                value = 1;
                mPresenter.loadOrderList(value)
            }
            override fun onLoadMore(refreshLayout: f_2) {
                /**
                 * 加载更多
                 * 更多获取当前的页码，当前页码+1，然后获取下一页的数据，以此类推
                 */
                if (isLoading) {
                    // Ending the footer animation here keeps it from spinning while the earlier
                    // request is still pending.
                    refreshLayout.finishLoadMore()
                    return
                }
                value = value + 1
                mPresenter.loadOrderList(value)
            }
        })
    }

    /**
     * Holds the fragment so it can read and set isLoading and reach the presenter from outside the
     * fragment's scope.
     */
    class OrderListScrollListener(val layoutManager :LinearLayoutManager,val fragment :OrderListFragment ) : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls can trigger paging; upward scrolls and layout passes with dy 0
            // are ignored.
            if (dy>0){
                val index: Int = layoutManager.childCount; // 当前在界面上显示的item的数量
                val count: Int = layoutManager.itemCount -5; // 列表item总数减5
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition(); // 在界面上显示的item里面的最上面item的索引
                // Worked example: 20 items, 8 on screen, first visible at 7 gives 8 + 7 = 15 = 20
                // - 5. This fires once that point is reached or passed.
                if (!fragment.isLoading && index + firstVisibleItem >= count){ // 此处判断是否到底部的方式不唯一
                    // Set before the request so further scroll events during the same fling do not
                    // ask for the same page again.
                    fragment.isLoading = true;
                    value ++;
                    fragment.mPresenter.loadOrderList(value);
                    Logger.logWithTag(AppConfig.allTagList[2],"onScrolled: 加载更多数据：：：：：：：：：");
                }
            }
        }
    }

    /**
     * initRefresh and initRecyclerView need the view, and loadOrderList needs the presenter
     * injected in onCreateView.
     */
    override fun lazyLoad() {
        initRefresh()
        initRecyclerView()
        Logger.logWithTag(AppConfig.allTagList[3],"onResume: 当前执行了懒加载了：：：：：");
        // Paging restarts at page 1 for the fresh list.
        value = 1;
        mPresenter.loadOrderList(value);
    }

    override fun initData() {}

    companion object {

        @JvmStatic
        fun newInstance() =createFragment()

        fun createFragment(): OrderListFragment {
            return OrderListFragment()
        }
    }

    /**
     * With main status 20, sub status 20100 opens the wait-begin screen, 20500 the fee
     * confirmation and any other the ongoing screen, after the on-duty check. Every other main
     * status, null included, opens the plain detail screen. A null entry passes the string "null"
     * as uuid, since toString on a null receiver returns "null".
     */
    fun openOrderByStatus(data: OrderListEntity?) {

        when(data?.mainStatus){
            20->{
                if (!DriverSessionStore.isDutyStatus) {
                    toast("当前还未出车");
                    return;
                }
                when(data?.subStatus){
                    20100->{
                        OrderWaitBeginActivity.Starter.start(requireContext(),  data?.uuid.toString());
                    }
                    20500->{
                        OrderFeeConfirmActivity.start(requireContext(),  data?.uuid.toString());
                    }
                    else->{
                        OrderOnGoingActivity.start(requireContext(),  data?.uuid.toString());
                    }
                }
            }
            else->{
                OrderDetailActivity.start(requireContext(),  data?.uuid.toString());
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflating so mPresenter is set before lazyLoad or any event can
        // use it.
        DaggerOrderListComponent.builder()
            .appComponent(APP.appComponent)
            .orderListViewModule(OrderListViewModule(this)).build().inject(this);
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun setOrserList(data: Collection<OrderListEntity>) {

        // The placeholder shows only for an empty first page; an empty page 3, for example, keeps
        // the existing list visible.
        requireView().findViewById<ImageView>(ViewIds.nodata).visibility = if (data?.size == 0 && value==1){
            View.VISIBLE
        }else{
            View.GONE
        }

        if(value==1){ //最初始的加载
            orderList?.clear()
            orderList?.addAll(data);
        } else{ //加载更多
            // An empty later page marks the footer as having no more data and returns before the
            // date flags, adapter refresh and isLoading reset below.
            if (data.size ==0){
                requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishLoadMoreWithNoMoreData();
                return;
            }
            orderList?.addAll(data);
        }

        // Date flags are recomputed over the whole list because the first item of a new page must
        // be compared with the last item of the page before.
        setViewVisible(orderList);

        adapter?.notifyDataSetChanged();

        isLoading = false;
    }

    fun setViewVisible(list: List<OrderListEntity>?) {
        list?.forEachIndexed { index, orderListEntity ->
            val formatMillis = DateFormatUtils.format(orderListEntity.orderDate, "MM月dd日");
            // The first item always shows its date, and each later item shows it only when its
            // month-day text differs from the previous one: dates 03-05, 03-05, 03-06 give true,
            // false, true.
            orderListEntity.isVisibleDate = (if (index == 0) true else {
                formatMillis != DateFormatUtils.format(list.get(index-1).orderDate, "MM月dd日")
            })
        }
    }

    /**
     * Finishes both animations, since the presenter's reply may end either a pull-to-refresh or a
     * load-more.
     */
    override fun onRefreshComplete() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh() //结束刷新
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
