/*
 * Presenter whose list load requests fee rules for the view's order id and rule type and shows the
 * returned list through showRules, with the loading view shown and hidden around the request.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import contract.OrderListView
import com.draroza.library.bean.FeeRulesEntity
import com.draroza.library.network.RxUtil
import io.reactivex.disposables.Disposable as b

class OrderListPresenter2(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: OrderListView
) : BasePresenter() {

    /**订单列表*/
     fun loadOrderList() {
        // Both arguments are read from the view on each call.
        val disposable: b = mOrderApi.getFeeRules(
            mView.getOrderUUId(),
            mView.getRuleType()
        )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { data: List<FeeRulesEntity> ->
                mView.showRules(data)
            }
        requestManager.add(disposable)
    }
}
