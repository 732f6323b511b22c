package app.order

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.OrderListView
import com.draroza.library.network.RxUtil

class OrderListPresenter(val mOrderApi: DriverApi, val mView: OrderListView) : BasePresenter() {

    /**
     * pageNo goes to getOrderList unchanged, and onRefreshComplete is called for every page.
     */
    fun loadOrderList(pageNo: Int) {
        requestManager.b(mOrderApi.getOrderList(pageNo).d(RxUtil.applySchedulers()).l { mView.showLoadingView() }
            .g { mView.hideLoadingView();mView.onRefreshComplete() }.M { mView.setOrserList(it) })
    }
}
