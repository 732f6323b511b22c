/*
 * Fetches one page of orders by pageNo and hands it to the view through setOrserList. doFinally
 * clears the loading view and the refresh indicator on success or error.
 */
package app.order

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.OrderListView
import com.draroza.library.network.RxUtil

class OrderListPresenter(val mOrderApi: DriverApi, val mView: OrderListView) : BasePresenter() {

    fun loadOrderList(pageNo: Int) {
        requestManager.add(mOrderApi.getOrderList(pageNo).compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView();mView.onRefreshComplete() }.subscribe { mView.setOrserList(it) })
    }
}
