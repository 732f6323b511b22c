package contract

import app.activity.BaseView
import com.draroza.library.bean.InventoryDetailEntity

/** One inventory plan's detail list, as InventoryDetailPresenter drives it. */
interface InventoryDetailView : BaseView<Any> {
    fun getPlanId(): String

    fun getCurrentPage(): Int

    fun getSearchKeyword(): String

    fun getSearchName(): String

    fun showDetail(data: InventoryDetailEntity?)
}
