package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderCancleEntity

/** The cancel screen as its presenter (app.order2.OrderListPresenter) drives it: reasons shown, cancel done. */
interface OrderCancelView : BaseView<Any> {
    fun showCancelReasons(list: List<OrderCancleEntity>?)

    fun onCancelSuccess(orderId: String?)
}
