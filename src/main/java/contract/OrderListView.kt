package contract

import app.activity.BaseView
import com.draroza.library.bean.FeeRulesEntity

/** The fare rules of an order's city, as OrderListPresenter2 drives it (the order comes from getOrderUUId). */
interface OrderListView : BaseView<Any> {
    /** 1: booked, 2: immediate. */
    fun getRuleType(): Int

    fun showRules(rules: List<FeeRulesEntity>?)
}
