package app.view

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity

/** The order detail screen as OrderCancelWatcher drives it: the order it polls, and the order it shows. */
interface OrderCancelView : BaseView<Any> {
    fun getOrderId(): String

    fun showOrder(order: OrderEntity?)
}
