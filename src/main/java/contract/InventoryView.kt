package contract

import app.activity.BaseView
import com.draroza.library.bean.InventoryPlanEntity

/** The inventory plan list, as InventoryPlanPresenter drives it. */
interface InventoryView : BaseView<Any> {
    fun getKeyword(): String

    fun getPageNum(): Int

    fun getInventoryType(): String

    fun showInventory(data: InventoryPlanEntity?)
}
