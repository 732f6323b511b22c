/*
 * Presenter for a complaint screen: it loads complaint reasons, submits a complaint for an order
 * and queries that order's complaint status through the driver API. Each request takes the same
 * path: apply the shared schedulers, show the loading view on subscribe, hide it when the stream
 * ends either way, hand the result to the view, and register the subscription with the inherited
 * requestManager.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import contract.ComplaintView
import com.draroza.library.AppPage
import com.draroza.library.bean.ComplaintStatusEntity
import retrofit2.Response as ResponseWrapper
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import io.reactivex.disposables.Disposable as b

class ComplaintPresenter(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: ComplaintView
) : BasePresenter() {

    /**加载投诉原因*/
    fun loadComplaintReasons() {
        val disposable: b = mOrderApi.reqComplainTag()
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { data ->
                mView.showComplainTags(data)

            }
        requestManager.add(disposable)
    }

    /**发起投诉*/
    fun submitComplaint(orderId: String, complaintCause: String) {
        // The analytics event is logged before the request is built, so it is recorded even if the
        // request later fails.
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_COMCOMPLAIN.name)
        val disposable: b = mOrderApi.reqComplainOrder(orderId, complaintCause)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { strWrapper: ResponseWrapper<String> ->
                mView.onComplaintSuccess(strWrapper.body())
            }
        requestManager.add(disposable)
    }

    /**查询投诉状态*/
    fun loadComplaintStatus() {
        // The order id is read from the view at call time rather than stored in the presenter.
        val disposable: b = mOrderApi.getComplainStatus(mView.getOrderUUId())
            .compose<ResponseWrapper<ComplaintStatusEntity>>(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { wrapper ->
                if (wrapper.body() != null) {
                   // Reached only when the body is non-null; an empty body just hides the loading
                   // view and leaves the shown status as it was.
                   mView.showComplaintStatus(wrapper.body())
                }
            }
        requestManager.add(disposable)
    }
}
