/*
 * Loads one page of inventory plans: fetchInventoryPlans builds a JSON body from the view's filter
 * and page values, shows the loading view on subscribe, and hands the result to showInventory.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.InventoryPlanEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.JsonRequestBodies
import contract.InventoryView
import io.reactivex.disposables.Disposable as b

class InventoryPlanPresenter(
    private val orderApi: DriverApi,
    private val view: InventoryView,
) : BasePresenter() {


    fun fetchInventoryPlans() {
        // pageNo comes from the view but pageSize is fixed at 20, so paging moves only through
        // getPageNum; prjId is filled from getKeyword.
        val params: HashMap<String, Any> = hashMapOf(
            "status" to view.getInventoryType(),
            "pageNo" to view.getPageNum(),
            "prjId" to view.getKeyword(),
            "pageSize" to 20
        )
        requestManager.add(orderApi.getInventoryPlan(JsonRequestBodies.toJsonBody(params))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    showLoading(it)
                }
                .doFinally { hideLoading() }
                .subscribe {
                    onPlanLoaded(it)
                })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    /**
     * Runs from doFinally, so the loading view and the refresh state are reset however the request
     * ends.
     */
    private fun hideLoading() {
        view.hideLoadingView()
        view.onRefreshComplete()
    }

    private fun onPlanLoaded(entity: InventoryPlanEntity) {
        view.showInventory(entity)
    }
}
