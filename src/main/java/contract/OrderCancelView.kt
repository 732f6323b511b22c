package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderCancleEntity

/** Cancelling an order: the reasons to choose from, then the result, as app.order2.OrderListPresenter drives it. */
interface OrderCancelView : BaseView<Any> {
    fun showCancelReasons(list: List<OrderCancleEntity>?)

    fun onCancelSuccess(orderId: String?)
}
