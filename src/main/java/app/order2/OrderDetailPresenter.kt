/*
 * Presenter whose single request sends the view's phone number and ID card to an identity check,
 * then passes the returned string to the view's onCodeSent, showing the loading view while the
 * request runs.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.OrderDetailView
import com.draroza.library.network.RxUtil
import io.reactivex.disposables.Disposable

class OrderDetailPresenter(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: OrderDetailView
) : BasePresenter() {
    fun loadOrderDetail() {
        val disposable: Disposable = mOrderApi.checkIdentity(
            mView.getPhone(),
            mView.getIdCard()
        )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe({ data: String ->  mView.onCodeSent(data) })
        requestManager.add(disposable)
    }
}
