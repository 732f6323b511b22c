package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity

/** The new-order panel as GrabOrderPresenter drives it: countdown button, order, distance, grab result. */
interface OrderGrabView : BaseView<Any> {
    fun updateGrabButton(time: Int, enable: Boolean, isConfig: Boolean)

    fun showOrderInfo(order: OrderEntity?)

    fun onDistanceUpdate(result: Float?)

    fun onGrabResult(order: OrderEntity?)

    fun onGrabFailed()

    fun exitPage()
}
