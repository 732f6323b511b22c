/*
 * Shows the fare breakdown for one order, started through launch with the order id in the
 * "order_id" extra. initView injects the presenter. initData builds the list and asks the
 * presenter to fetch, and the presenter can read the id back through getOrderUUId. The
 * showFeeDetail view callback fills in the total and refills the costItems list, which the adapter
 * was built over.
 */
package com.draroza.driverclient.activity

import app.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draroza.driverclient.R
import com.draroza.library.AppPage
import com.draroza.library.base.APP
import com.draroza.library.bean.CostItemBean
import com.draroza.library.bean.OrderFeeDetailEntity
import com.draroza.library.utils.AnalyticsUtils
import contract.OrderFeeDetailView
import app.injection.OrderFeeDetailComponent
import app.injection.OrderFeeDetailViewHolder
import app.order2.OrderFeePresenter
import adapter.CommonAdapter
import javax.inject.Inject

class OrderFeeDetaillActivity : BaseActivity(), OrderFeeDetailView {

    @Inject
    lateinit var mPresenter: OrderFeePresenter

    /**
     * Read from the "order_id" extra in initParams, and null when the extra is missing.
     */
    private var orderId: String? = null
    private var adapter: CommonAdapter<CostItemBean>? = null
    /**
     * The adapter is built over this same list object, and showFeeDetail only clears and refills
     * it and never reassigns it.
     */
    private val costItems = mutableListOf<CostItemBean>()

    companion object {
        fun launch(context: Context, orderId: String) {
            // The analytics event is logged for each launch call, before the activity is started.
            AnalyticsUtils.onEvent(AppPage.APP_ORDER_FARE_DETAIL.name)
            val intent = Intent(context, OrderFeeDetaillActivity::class.java)
            // This key must match the one initParams reads.
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        orderId = intent.getStringExtra("order_id")
    }

    override fun initView() {
        setContentView(R.layout.activity_order_fee_detaill)
        OrderFeeDetailComponent.builder()
            .setAppComponent(APP.appComponent)
            .setOrderFeeDetailModule(OrderFeeDetailViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.textRule).setOnClickListener {
            // With no order id the click does nothing.
            orderId?.let {
                OrderFeeRuleActivity.launch(this, it)
            }
        }
        findViewById<ImageView>(R.id.rightView).setOnClickListener {
            finish()
        }
    }

    override fun getOrderUUId(): String {
        // Requires orderId to be non-null, so callers must come after initParams has read the
        // extra.
        return orderId!!
    }

    override fun initData() {
        // initRecycler runs first so the adapter exists when results arrive; before that,
        // showFeeDetail's adapter?.notify call would be skipped.
        initRecycler()
        mPresenter.fetchFeeDetail()
    }

    override fun showFeeDetail(detail: OrderFeeDetailEntity?) {
        findViewById<TextView>(R.id.textTotalFee).text = "${detail?.totalFare.toString()}元"

        // Clearing first means a repeated callback replaces the rows instead of appending to them.
        costItems.clear()
        // A null detail or costItemBean leaves the list empty.
        detail?.costItemBean?.let { costItems.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = CommonAdapter(this, costItems, R.layout.item_order_cost)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }
}
