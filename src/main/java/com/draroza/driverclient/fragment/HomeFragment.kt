/*
 * Drives the home screen: summary info through data binding, the current-order entry and status
 * dialogs for pending orders. HomePresenter feeds three paths back: setHomeInfo caches the order
 * id and binds the data, showOrderStatus picks a dialog, and openOrderByStatus opens the activity
 * for an order's stage. lazyLoad wires the event subscription, clicks, a delayed first status load
 * and pull-to-refresh, while onResume controls when the info is refreshed again. The order id used
 * by the current-order click is whatever the last setHomeInfo supplied.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.activity.OrderDetailActivity
import com.draroza.driverclient.activity.OrderFeeConfirmActivity
import com.draroza.driverclient.activity.OrderOnGoingActivity
import com.draroza.driverclient.activity.OrderWaitBeginActivity
import com.draroza.driverclient.databinding.FragmentHomeBinding
import com.draroza.library.base.APP
import com.draroza.library.base.BaseFragment
import com.draroza.library.bean.HomeInfoEntity
import com.draroza.library.bean.HomeOrderStatusEntity
import com.draroza.library.bean.OrderEntity
import com.draroza.library.network.RxUtil
import com.rxjava.rxlife.life
import app.common.DriverSessionStore
import di.HomeComponent
import app.di.HomeViewModule
import app.dialog.ConfirmDialog
import io.reactivex.Observable
import android.view.View as LinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.draroza.driverclient.R
import app.order.HomePresenter
import app.view.HomeView
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment(), HomeView {

    lateinit var mPresenter: HomePresenter
    /**
     * Set to null in onDestroyView; every access uses ?. so binding calls after that point do
     * nothing.
     */
    private var mBinding: FragmentHomeBinding? = null

    /**
     * Null until setHomeInfo runs, and passed on to loadCurrentOrder as is.
     */
    private var orderId: String? = null


    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        HomeComponent.builder().appComponent(APP.appComponent)
            .homeViewModule(HomeViewModule(this))
            .build()
            .inject(this)
        mBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun initData() {
    }

    private fun initOnClick() {

        // View is imported under the alias LinearLayout, so this lookup accepts any view type.
        requireView().findViewById<LinearLayout>(R.id.ll_current_order).setOnClickListener {
            if (DriverSessionStore.isDutyStatus) {
                mPresenter.loadCurrentOrder(orderId)
            } else {
                toast("当前还未出车")
            }
        }
    }

    /**
     * The first resume always refreshes. Later resumes refresh only while
     * DriverSessionStore.permissionGranted is false.
     */
    private var isfirst: Boolean = true
    override fun onResume() {
        super.onResume()
        if (isfirst) {
            mPresenter.refresh()
            isfirst = false
        } else {
            if (!DriverSessionStore.permissionGranted){
                mPresenter.refresh()
            }
        }
    }

    override fun setHomeInfo(order: HomeInfoEntity?) {
        // Null anywhere in the chain leaves orderId null; otherwise the uuid is stored as its
        // string form.
        orderId = order?.orderDetailBean?.uuid?.toString()
        mBinding?.setHomeInfo(order)
    }

    override fun onRefreshComplete() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
    }

    override fun openOrderByStatus(orderBean: OrderEntity?) {
        // For example, mainStatus 20 with subStatus 20500 opens fee confirmation, 20100 opens the
        // wait-to-begin screen, and any other subStatus opens the ongoing screen. Every other
        // mainStatus opens the detail screen.
        when (orderBean?.mainStatus) {
            20 -> {
                when (orderBean.subStatus) {
                    20100 -> {
                        OrderWaitBeginActivity.Starter.start(requireContext(), orderBean.uuid.toString())
                    }
                    20500 -> {
                        OrderFeeConfirmActivity.start(requireContext(), orderBean.uuid.toString())
                    }
                    else -> {
                        OrderOnGoingActivity.start(requireContext(), orderBean.uuid.toString())
                    }

                }
            }
            else -> {
                OrderDetailActivity.start(requireContext(), orderBean?.uuid.toString())
            }
        }
    }

    override fun showOrderStatus(order: HomeOrderStatusEntity?) {
        // Nothing is shown unless the location check passes. Status 1, 2 and 3 each map to one
        // dialog, and any other value or a null entity shows none.
        if (!mActivity!!.checkLocationPermission(false)) return
        when (order?.status) {
            1 -> {
                showAppointBegin(order.orderUuid.toString())
            }
            2 -> {
                showOrderOngoingDialog(order.orderUuid.toString())
            }
            3 -> {
                showAppointNotice(order.orderUuid.toString())
            }
        }
    }

    /**
     * The confirm button checks the duty flag again at click time, because the driver may change
     * duty state while the dialog is open.
     */
    fun showAppointNotice(orderUuid: String) {
        if (!DriverSessionStore.isDutyStatus) {
            toast("当前还未出车")
        }
        ConfirmDialog.obtain(requireContext())
            ?.setHeaderVisible(false)
            ?.setTitleText("您有订单即将开始，请做好接驾准备")
            ?.setCancelText("我知道了")
            ?.setConfirmText("查看订单")
            ?.setCanceledOnOutside(false)
            ?.setConfirmListener {
                if (DriverSessionStore.isDutyStatus) {
                    mPresenter.loadCurrentOrder(orderUuid)
                } else {
                    toast("当前还未出车")
                }
            }
            ?.showCentered()

    }

    fun showOrderOngoingDialog(uuid: String) {
        // The order-under-way flag is set even when a dialog is already showing. It is cleared only
        // through the dismiss listener below.
        DriverSessionStore.orderUnderWay = true
        // A new dialog is configured only when the one from obtain is not already showing, so
        // repeated status events do not stack dialogs.
        if (!ConfirmDialog.obtain(requireContext())?.isShowing!!) {
            ConfirmDialog.obtain(requireContext())
                ?.setHeaderVisible(false)
                ?.setTitleText("您有订单仍在进行中")
                ?.setButtonsVisible(false)
                ?.setConfirmText("继续订单")
                ?.setCanceledOnOutside(false)
                ?.disableCancel(false)
                ?.setConfirmListener {
                    if (DriverSessionStore.isDutyStatus) {
                        mPresenter.loadCurrentOrder(uuid)
                    } else {
                        toast("当前还未出车")
                    }
                }
                ?.showCentered()
            // The dismiss listener is attached after showCentered, on the dialog returned by
            // obtain.
            ConfirmDialog.obtain(requireContext())
                ?.setOnDismissListener { DriverSessionStore.orderUnderWay = false }

        }
    }

    /**
     * The cancel button, labelled to view the order, loads the order without the duty check that
     * the confirm button applies.
     */
    fun showAppointBegin(uuid: String) {
        ConfirmDialog.obtain(requireContext())
            ?.setHeaderVisible(false)
            ?.setTitleText("您有订单已过出发时间，请立即处理")
            ?.setCancelText("查看订单")
            ?.setConfirmText("现在出发")
            ?.setCanceledOnOutside(false)
            ?.setConfirmListener {
                if (DriverSessionStore.isDutyStatus) {
                    mPresenter.loadCurrentOrder(uuid)
                } else {
                    toast("当前还未出车")
                }
            }?.setCancelListener {
                mPresenter.loadCurrentOrder(uuid)
            }
            ?.showCentered()
    }

    private fun initSubscribe() {
        // Each event schedules loadOrderStatus 300 ms later. The event's string payload is not
        // used, and the subscription is tied to this fragment by life(this).
        LiveEventBus.get("home_order_status", String::class.java).observe(this) {
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .life(this)
                .subscribe { it.let { mPresenter.loadOrderStatus() } }
        }
    }

    /**
     * The subscription, click handler and refresh listener are set up only here, not in initData.
     */
    override fun lazyLoad() {
        initSubscribe()
        initOnClick()
        // The same 300 ms delayed status load runs once on setup, so dialogs appear without
        // waiting for an event.
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .compose(RxUtil.applySchedulers())
            .life(this)
            .subscribe { it.let { mPresenter.loadOrderStatus() } }

        initRefresh()
    }

    private fun initRefresh() {
        // Only pull-down refresh is active; onRefreshComplete ends the animation once the
        // presenter finishes.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener {
            mPresenter.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

}
