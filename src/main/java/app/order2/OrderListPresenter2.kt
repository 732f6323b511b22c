package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.OrderListView
import com.draroza.library.network.RxUtil
import o5.b

class OrderListPresenter2(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: OrderListView
) : BasePresenter() {

    /**订单列表*/
     fun loadOrderList() {
        // The list is fetched by order UUID and page number, and the loading view is hidden in
        // doFinally on success, error or disposal.
        val disposable: b = mOrderApi.getFeeRules(
            mView.getOrderUUId(),
            mView.getPageNo()
        )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { data: List<OrderEntity2> ->
                mView.showOrders(data)
            }
        // Kept in requestManager with the presenter's other requests.
        requestManager.add(disposable)
    }
}
