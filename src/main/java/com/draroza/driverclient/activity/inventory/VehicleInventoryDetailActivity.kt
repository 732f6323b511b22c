/*
 * Shows one plan's inventory details as a paged, searchable list, with a header bound to the
 * record passed in at launch. The injected presenter reads the plan id, page number and both
 * search fields back through this activity's getters. showDetail takes each page of results. The
 * page counter is set before every load: it goes back to 1 on resume, on pull-to-refresh and on
 * either search action, and it goes up by one on load-more. Views are looked up once and then
 * cached by id.
 */
package com.draroza.driverclient.activity.inventory

import adapter.CommonAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import com.hjq.shape.view.ShapeEditText
import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityVehicleInventoryDetailBinding
import com.draroza.library.base.APP
import com.draroza.library.bean.InventoryDetailEntity
import com.draroza.library.bean.RecordInventoryDetail
import com.draroza.library.bean.RecordsBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import contract.InventoryDetailView
import ids.ViewIds
import injection.ActivityComponent
import app.injection.InventoryDetailViewHolder
import javax.inject.Inject
import app.order2.InventoryDetailPresenter

class VehicleInventoryDetailActivity : BaseActivity(), InventoryDetailView {

    companion object Launcher {

        /**
         * Both extras may be null; initParams reads them back under the same keys, and a null plan
         * id makes getPlanId throw.
         */
        fun start(context: Context, planId: String?, record: RecordsBean?) {
            context.startActivity(Intent(context, VehicleInventoryDetailActivity::class.java).apply {
                putExtra("plan_id", planId)
                putExtra("record_entity", record)
            })
        }

    }

    @Inject
    lateinit var mPresenter: InventoryDetailPresenter

    private var planId: String? = null
    private var record: RecordsBean? = null
    private var binding: ActivityVehicleInventoryDetailBinding? = null
    private var adapter: CommonAdapter<RecordInventoryDetail>? = null

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * A missing id returns null and is not cached, so the casting call sites below would throw.
     */
    private fun getChildView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    private val records = mutableListOf<RecordInventoryDetail>()
    /**
     * One-based page number, read by the presenter through getCurrentPage, so it must be set
     * before each loadInventoryDetail call.
     */
    private var page = 1

    private fun initRecyclerView() {
        (getChildView(ViewIds.recyclerView) as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            adapter = CommonAdapter(this, records, R.layout.item_inventory_detail)
            it.adapter = adapter
        }
        adapter?.setOnItemClickListener { }
    }

    override fun showDetail(data: InventoryDetailEntity?) {
        // Null data is ignored, leaving the list and the empty image as they were.
        data?.let {
            // 空态
            (getChildView(ViewIds.nodata) as ImageView).visibility = if (it.records?.size == 0 && page == 1) View.VISIBLE else View.GONE
            // Page 1 replaces the list and later pages append to it; for example, 10 rows on page
            // 1 and then 5 on page 2 give 15 rows.
            if (page == 1) {
                records.run {
                    clear()
                    it.records?.let{
                        addAll(it)
                    }
                }
            } else {
                // An empty later page tells the refresh layout there is no more data; the page
                // counter stays at its raised value.
                if (it.records?.size == 0) {
                    (getChildView(ViewIds.refreshLayout) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
                it.records?.let {
                    records.addAll(it)
                }
            }
            // Renumbers every row from 1 so positions stay continuous across appends, for example
            // "1" to "15" for the 15 rows above.
            records.forEachIndexed { index, record ->
                record.position = (index + 1).toString()
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRefreshLayout() {
        (getChildView(ViewIds.refreshLayout) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.loadInventoryDetail()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                mPresenter.loadInventoryDetail()
            }
        })
    }

    override fun initParams() {
        planId = intent.getStringExtra("plan_id")
        record = intent.getParcelableExtra("record_entity")
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_inventory_detail)
        // Dagger 注入
        ActivityComponent.builder().appComponent(APP.appComponent).vViewHolder(InventoryDetailViewHolder(this)).build().inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        // 搜索与取消切换，取消时清空输入后重新加载
        (getChildView(ViewIds.searchButton) as TextView).setOnClickListener {
            val tvSearch = getChildView(ViewIds.searchButton) as TextView
            // The button's text holds the mode. "搜索" loads page 1 with the current inputs and
            // switches to "取消"; otherwise both inputs are cleared and the unfiltered list is
            // reloaded from page 1.
            if (tvSearch.text == "搜索") {
                page = 1
                mPresenter.loadInventoryDetail()
                tvSearch.text = "取消"
            } else {
                (getChildView(ViewIds.keywordInput) as ShapeEditText).setText("")
                (getChildView(ViewIds.nameInput) as ShapeEditText).setText("")
                tvSearch.text = "搜索"
                page = 1
                mPresenter.loadInventoryDetail()
            }
        }
    }

    override fun initData() {
        binding?.setRecord(record)
        initRecyclerView()
        initRefreshLayout()
    }

    /**
     * Throws when the plan_id extra was absent.
     */
    override fun getPlanId(): String = planId!!

    /**
     * Reloads from the first page on every resume.
     */
    override fun onResume() {
        super.onResume()
        // 页面刷新自动加载数据
        page = 1
        mPresenter.loadInventoryDetail()
    }

    /**
     * Read at request time, so each load uses whatever is in the input at that moment.
     */
    override fun getSearchKeyword(): String = (getChildView(ViewIds.keywordInput) as ShapeEditText).text.toString()

    override fun getSearchName(): String = (getChildView(ViewIds.nameInput) as ShapeEditText).text.toString()

    override fun getCurrentPage(): Int = page

}
