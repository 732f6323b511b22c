package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.InventoryPlanEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.JsonRequestBodies
import contract.InventoryView
import o5.b

class InventoryPlanPresenter(
    private val orderApi: DriverApi,
    private val view: InventoryView,
) : BasePresenter() {


    fun fetchInventoryPlans() {
        // All values are read from the view when the request is built; pageSize stays fixed at 20
        // whatever the view holds.
        val params: HashMap<String, Any> = hashMapOf(
            "status" to view.getStatus(),
            "pageNo" to view.pageNo,
            "prjId" to view.prjId,
            "pageSize" to 20
        )
        manager.b(orderApi.getInventoryPlans(JsonRequestBodies.toJsonBody(params))
                .d(RxUtil.applySchedulers())
                .l {
                    showLoading(it)
                }
                .g { hideLoading() }
                .M {
                    onPlanLoaded(it)
                })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideLoading() {
        // Hiding also calls onRefreshComplete, so a refresh started from the view ends whenever
        // loading is hidden.
        view.hideLoadingView()
        view.onRefreshComplete()
    }

    private fun onPlanLoaded(entity: InventoryPlanEntity) {
        view.showPlans(entity)
    }
}
