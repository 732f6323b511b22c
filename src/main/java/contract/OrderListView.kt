package contract

import app.activity.BaseView
import com.draroza.library.bean.FeeRulesEntity

/** The fee rule screen as OrderListPresenter2 drives it: the order is getOrderUUId(), rules of the chosen type shown. */
interface OrderListView : BaseView<Any> {
    fun getRuleType(): Int

    fun showRules(rules: List<FeeRulesEntity>?)
}
