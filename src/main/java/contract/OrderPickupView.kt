/*
 * Contract for the pickup screen: the presenter reads the order id and reports order updates,
 * cancellation, reassignment and pickup start.
 */
package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity

/** The wait-to-pick-up screen as OrderPickupPresenter drives it. */
interface OrderPickupView : BaseView<Any> {
    fun getOrderId(): String

    fun resetSlide()

    fun onOrderUpdated(order: OrderEntity?)

    fun onOrderCancelled()

    fun onOrderReassigned()

    fun onStartPickup(order: OrderEntity?)
}
