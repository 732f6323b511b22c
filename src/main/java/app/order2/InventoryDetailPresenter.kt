/*
 * Presenter that loads one page of an item inventory detail and passes it to its view. Each call
 * reads the plan id, the current page and two search fields from the view, so the view must
 * already hold the page it wants before calling.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import contract.InventoryDetailView
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.JsonRequestBodies
import io.reactivex.disposables.Disposable as b

/**
 * @name InventoryDetailPresenter
 * @description 物品盘点的Presenter
 */
class InventoryDetailPresenter(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: InventoryDetailView
) : BasePresenter() {
    /**物品盘点详情*/
    fun loadInventoryDetail() {
        // Parameters are sent as a JSON body with a fixed page size of 20; to load the next page,
        // the view advances getCurrentPage and calls again.
        val disposable: b = mOrderApi.getInventoryDetail(
            JsonRequestBodies.toJsonBody(hashMapOf("planId" to mView.getPlanId(),
                    "pageNo" to mView.getCurrentPage(),
                    "managerId" to mView.getSearchKeyword(),
                    "prjId" to mView.getSearchName(),
                    "pageSize" to 20
                ))
            )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { data ->
                mView.showDetail(data)
            }

        requestManager.add(disposable)
    }
}
