package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderFeeDetailEntity

/** An order's fee breakdown, as OrderFeePresenter drives it (the order comes from getOrderUUId). */
interface OrderFeeDetailView : BaseView<Any> {
    fun showFeeDetail(detail: OrderFeeDetailEntity?)
}
