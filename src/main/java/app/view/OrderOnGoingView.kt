package app.view

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderPriceEntity

/** The trip screen as OrderStatusPresenter drives it: wait, depart, arrive, live fare, health-code upload. */
interface OrderOnGoingView : BaseView<Any> {
    fun getOrderId(): String

    /** The order whose health code is checked and uploaded. */
    fun getOrderCode(): String

    /** The picked photo's path ("" when none). */
    fun getFilePath(): String

    /** The temperature typed in the health-code dialog. */
    fun getTitleText(): String

    fun resetSlide()

    fun updateOrderInfo(order: OrderEntity?)

    fun onArrivePickup(order: OrderEntity?)

    fun onStartTrip(order: OrderEntity?)

    fun onArriveDestination(order: OrderEntity?)

    fun refreshDistanceTime()

    fun updateFare(bean: OrderPriceEntity?)

    fun onFileChecked(s: String)

    fun onUploadSuccess()

    fun onOrderCancelled()

    fun onOrderReassigned()
}
