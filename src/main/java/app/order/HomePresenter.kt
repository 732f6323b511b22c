/*
 * Loads the home screen data for a HomeView: summary info, the pending order status and one
 * order's details. Each is fetched through mOrderApi and passed straight to the view. Every
 * request is tracked by requestManager and wrapped in the loading view.
 */
package app.order

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.HomeView
import com.draroza.library.network.RxUtil

class HomePresenter(val mOrderApi: DriverApi, val mView: HomeView) : BasePresenter() {

    /**
     * Pull-to-refresh reloads only the home info, not the order status.
     */
    fun refresh() {
        loadHomeInfo()
    }

    /**
     * 首页个人订单信息以及统计信息
     */
    fun loadHomeInfo() {
        // doFinally also calls onRefreshComplete, so the refresh indicator stops on success or
        // error.
        requestManager.add(mOrderApi.getHomepageDetail().compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView();mView.onRefreshComplete() }.subscribe { mView.setHomeInfo(it) })
    }

    /**
     * 获取首页订单弹框
     */
    fun loadOrderStatus() {
        requestManager.add(mOrderApi.getOrderHomeStatus().compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }.subscribe { mView.showOrderStatus(it) })
    }

    /**
     * 首页获取订单详情
     */
    fun loadCurrentOrder(orderId: String?) {
        // orderId is nullable and is turned into a string with toString, which gives "null" for a
        // null id.
        requestManager.add(mOrderApi.getOrderDetail(orderId.toString(), 42).compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }.subscribe { mView.openOrderByStatus(it) })
    }
}
