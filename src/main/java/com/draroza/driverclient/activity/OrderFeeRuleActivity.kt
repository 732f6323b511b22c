/*
 * Shows the fee rules for the current city and switches between two rule types with a radio group.
 * ruleType is 1 while radioPre is checked and 2 otherwise, and every change of selection reloads
 * through the presenter. The presenter can read the current choice through getRuleType and the
 * order through getOrderUUId. showRules refills the rules list the adapter was built over.
 * initData reads the order id, fills the city label, builds the list and then starts the first
 * load, so the id is set before the presenter can ask for it.
 */
package com.draroza.driverclient.activity

import app.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeRadioButton
import com.hjq.shape.view.ShapeTextView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.FeeRulesEntity
import app.common.DriverSessionStore
import contract.OrderListView
import app.injection.OrderFeeRuleComponent
import app.injection.OrderListViewHolder
import app.order2.OrderListPresenter2 as OrderListPresenter
import adapter.CommonAdapter
import javax.inject.Inject

class OrderFeeRuleActivity : BaseActivity(), OrderListView {
    @Inject
    lateinit var mPresenter: OrderListPresenter

    private var orderId: String? = null
    private var adapter: CommonAdapter<FeeRulesEntity>? = null
    /**
     * Starts at 1, matching radioPre as the default selection, and is changed only by the radio
     * group listener.
     */
    private var ruleType = 1
    private val rules: MutableList<FeeRulesEntity> = mutableListOf()

    companion object {
        fun launch(context: Context, orderId: String) {
            val intent = Intent(context, OrderFeeRuleActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    /**
     * The parameter shadows the field, so this.rules means the adapter's backing list. A null
     * argument leaves the list empty.
     */
    override fun showRules(rules: List<FeeRulesEntity>?) {
        this.rules.clear()
        if (rules != null) {
            this.rules.addAll(rules)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        setContentView(R.layout.activity_order_fee_rule)

        OrderFeeRuleComponent.builder()
            .setAppComponent(APP.appComponent)
            .setOrderFeeRuleModule(OrderListViewHolder(this))
            .build()
            .inject(this)

        setStatusBarStyle(true)
    }

    override fun initListener() {
        // Both listener arguments are ignored; the branch re-reads radioPre's checked state, so
        // any change in the group picks the type from that one button.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, _ ->
            if (findViewById<ShapeRadioButton>(R.id.radioPre).isChecked) {
                // The checked button gets white text and the other gets black, so the colours
                // follow the selection.
                ruleType = 1
                findViewById<ShapeRadioButton>(R.id.radioPre)
                    .setTextColor(resources.getColor(R.color.white))
                findViewById<ShapeRadioButton>(R.id.radioImmediate)
                    .setTextColor(resources.getColor(R.color.black))
            } else {
                ruleType = 2
                findViewById<ShapeRadioButton>(R.id.radioPre)
                    .setTextColor(resources.getColor(R.color.black))
                findViewById<ShapeRadioButton>(R.id.radioImmediate)
                    .setTextColor(resources.getColor(R.color.white))
            }
            // Reloads after ruleType is updated, so the presenter sees the new value.
            mPresenter.loadOrderList()
        }
    }

    override fun getOrderUUId(): String {
        // orderId is only set in initData, so this holds only after that line has run.
        return orderId!!
    }

    override fun initData() {
        // Unlike OrderFeeDetaillActivity, the extra is read here in initData, right before the
        // first load that may need it.
        orderId = intent.getStringExtra("order_id")
        // The city name is read once when the screen opens and is not refreshed when it changes
        // later.
        findViewById<ShapeTextView>(R.id.textCity).text =
            "当前城市：" + DriverSessionStore.cityName
        // The list is set up before loadOrderList so that showRules has an adapter to notify.
        initRecycler()
        mPresenter.loadOrderList()
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerRule).layoutManager =
            LinearLayoutManager(this)
        adapter = CommonAdapter(this, rules, R.layout.item_fee_rule)
        findViewById<RecyclerView>(R.id.recyclerRule).adapter = adapter
    }

    override fun getRuleType(): Int {
        return ruleType
    }

}
