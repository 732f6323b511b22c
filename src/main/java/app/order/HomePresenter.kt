package app.order

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.HomeView
import com.draroza.library.network.RxUtil

class HomePresenter(val mOrderApi: DriverApi, val mView: HomeView) : BasePresenter() {

    /**
     * Refresh reloads only the home info, not the order popup status.
     */
    fun refresh() {
        loadHomeInfo()
    }

    /**
     * 首页个人订单信息以及统计信息
     */
    fun loadHomeInfo() {
        // Only this home load calls onRefreshComplete, since refresh goes through it. The other
        // loads only hide the loading view.
        requestManager.b(mOrderApi.getHomepageDetail().d(RxUtil.applySchedulers()).l { mView.showLoadingView() }
            .g { mView.hideLoadingView();mView.onRefreshComplete() }.M { mView.setHomeInfo(it) })
    }

    /**
     * 获取首页订单弹框
     */
    fun loadOrderStatus() {
        requestManager.b(mOrderApi.getOrderHomeStatus().d(RxUtil.applySchedulers()).l { mView.showLoadingView() }
            .g { mView.hideLoadingView() }.M { mView.showOrderStatus(it) })
    }

    /**
     * 首页获取订单详情
     */
    fun loadCurrentOrder(orderId: String) {
        requestManager.b(mOrderApi.getOrderDetail(orderId, 42).d(RxUtil.applySchedulers()).l { mView.showLoadingView() }
            .g { mView.hideLoadingView() }.M { mView.openOrderByStatus(it) })
    }
}
