/*
 * Fetches the rating counts with no request parameters and hands the evaluation entity to
 * showEvaluation. The loading view stays visible from subscribe until the stream ends.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.PassengerEvaluationEntity
import com.draroza.library.network.RxUtil
import app.contract.EvaluationView
import io.reactivex.disposables.Disposable as b

class PassengerEvaluationPresenter(
    private val orderApi: DriverApi,
    private val view: EvaluationView,
) : BasePresenter() {


    fun fetchEvaluation() {
        requestManager.add(orderApi.getRateCount()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { showLoading(it) }.doFinally { hideLoading() }
                .subscribe { onEvaluationLoaded(it) })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    /**
     * Reached through doFinally on success, error or disposal, so the loading view is hidden
     * however the request ends.
     */
    private fun hideLoading() {
        view.hideLoadingView()
    }

    private fun onEvaluationLoaded(entity: PassengerEvaluationEntity) {
        view.showEvaluation(entity)
    }
}
