package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderFeeDetailEntity

/** The fee detail screen as OrderFeePresenter drives it: the order is getOrderUUId(), its fee breakdown shown. */
interface OrderFeeDetailView : BaseView<Any> {
    fun showFeeDetail(detail: OrderFeeDetailEntity?)
}
