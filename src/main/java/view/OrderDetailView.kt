package view

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity

/** An order's detail, kept current by OrderCancelWatcher. */
interface OrderDetailView : BaseView<Any> {
    fun getOrderId(): String

    fun showOrder(order: OrderEntity?)
}
