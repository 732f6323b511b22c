/*
 * Shows inventory plan records in a paged list that supports pull-to-refresh, filtered by a tab
 * type, a search keyword and a page number. The injected presenter reads these values back through
 * the InventoryView getters. Each user action (switching tabs, toggling search, refreshing or
 * loading more) sets pageNum and then calls fetchInventoryPlans. The presenter replies through
 * showInventory with the results and through onRefreshComplete to stop the indicators. Page 1
 * replaces the records list and later pages append to it. The adapter wraps that same list, so
 * notifyDataSetChanged shows each change. mPresenter exists only after the injection in initView,
 * so that must run before any fetch.
 */
package com.draroza.driverclient.activity.inventory

import adapter.CommonAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.InventoryPlanEntity
import com.draroza.library.bean.RecordsBean
import contract.InventoryView
import di.DaggerInventoryComponent
import app.injection.InventoryViewHolder
import listener.SimpleTabSelectedListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as f_2
import app.order2.InventoryPlanPresenter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as h_2
import javax.inject.Inject

/**
 * Each of these accessors calls findViewById every time it is used and does not cache the view.
 */
private val VehicleInventoryActivity.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
private val VehicleInventoryActivity.etSearch get() = findViewById<android.widget.EditText>(R.id.etSearch)
private val VehicleInventoryActivity.tvSearch get() = findViewById<android.widget.TextView>(R.id.tvSearch)
private val VehicleInventoryActivity.svRefresh get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.svRefresh)
private val VehicleInventoryActivity.rvInventories get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvInventories)
private val VehicleInventoryActivity.nodata get() = findViewById<View>(R.id.nodata)

class VehicleInventoryActivity : BaseActivity(), InventoryView {

    @Inject
    lateinit var mPresenter: InventoryPlanPresenter
    private var adapter: CommonAdapter<RecordsBean>? = null
    // The adapter receives this list by reference, so it is changed in place and never reassigned.
    private val records = mutableListOf<RecordsBean>()
    private var inventoryType = "01"
    // The page index starts at 1. A value of 1 makes the next result replace the list, and any
    // higher value makes it append.
    private var pageNum = 1


    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, VehicleInventoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    // The keyword is read from the field when the fetch runs, so clearing the box before a fetch
    // sends an empty keyword.
    override fun getKeyword(): String {
        return etSearch.getText().toString()
    }

    override fun getPageNum(): Int {
        return pageNum
    }

    override fun getInventoryType(): String {
        return inventoryType
    }

    override fun initView() {
        setContentView(R.layout.activity_vehicle_inventory)
        DaggerInventoryComponent.builder()
            .appComponent(APP.appComponent)
            .uViewHolder(InventoryViewHolder(this))
            .build()
            .inject(this)
        
        setStatusBarStyle(true)
    }

    override fun initListener() {
        // Tab切换监听
        tabLayout.addOnTabSelectedListener(object : SimpleTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 selects "01", and any other position or a null tab selects "02". Both
                // branches reset to page 1 and turn load more back on, because the previous tab
                // may have marked the end of its data.
                when (tab?.position) {
                    0 -> {
                        inventoryType = "01"
                        pageNum = 1
                        svRefresh.setNoMoreData(false)
                        mPresenter.fetchInventoryPlans()
                    }

                    else -> {
                        inventoryType = "02"
                        pageNum = 1
                        svRefresh.setNoMoreData(false)
                        mPresenter.fetchInventoryPlans()
                    }
                }
            }
        })
        tvSearch.setOnClickListener { onSearchClick(it) }
    }

    override fun initData() {
        setupRecyclerView()
        // This first fetch runs before the refresh listener is attached, using the defaults of
        // page 1 and type "01".
        mPresenter.fetchInventoryPlans()
        setupRefresh()
    }

    fun setupRecyclerView() {
        rvInventories.layoutManager = LinearLayoutManager(this)
        adapter = CommonAdapter<RecordsBean>(this, records, R.layout.item_vehicle_inventory)
        rvInventories.adapter = adapter

        adapter?.setOnItemClickListener { position ->
            onItemClick(position)
        }
        adapter?.setOnItemEditListener { position ->
            onItemEdit(position)
        }
    }

    fun setupRefresh() {
        svRefresh.setOnRefreshLoadMoreListener(object : h_2 {
            override fun onRefresh(refreshLayout: f_2) {
                pageNum = 1
                mPresenter.fetchInventoryPlans()
            }

            override fun onLoadMore(refreshLayout: f_2) {
                // The page advances before the fetch, for example from 2 to 3, so showInventory
                // appends the results instead of replacing the list.
                pageNum++
                mPresenter.fetchInventoryPlans()
            }
        })
    }

    // ========== 点击事件处理 ==========

    private fun onSearchClick(view: View) {
        pageNum = 1
        // The button label holds the search state. When it reads "搜索", the search runs and the
        // label changes to "取消". Any other label clears the keyword, restores "搜索" and fetches
        // again with an empty keyword.
        if (tvSearch.text == "搜索") {
            mPresenter.fetchInventoryPlans()
            tvSearch.setText("取消")
        } else {
            etSearch.setText("")
            tvSearch.setText("搜索")
            mPresenter.fetchInventoryPlans()
        }
    }

    private fun onItemClick(position: Int) {
        // The position indexes straight into records, which matches the adapter's rows because
        // both share one list.
        VehicleInventoryDetailActivity.Launcher.start(this,records[position]?.id,records[position])
    }

    private fun onItemEdit(position: Int) {
        VehicleInventoryNewActivity.start(this, records[position]?.id)
    }

    // ========== InventoryView 回调 ==========

    override fun showInventory(data: InventoryPlanEntity?) {
        // The empty view appears only when page 1 returns zero records. If data or records is
        // null, the comparison with 0 is false and the view stays hidden.
        nodata.visibility = if (data?.records?.size == 0&&pageNum==1) View.VISIBLE else View.GONE
        if (pageNum == 1) {
            records.clear()
            data?.records?.let { records.addAll(it) }
        } else {
            // An empty later page marks the end of the data. The footer then stops offering load
            // more until a tab switch calls setNoMoreData(false).
            if(data?.records?.size==0){
                svRefresh.finishLoadMoreWithNoMoreData()
            }
            data?.records?.let { records.addAll(it) }

        }
        adapter?.notifyDataSetChanged()
    }

    // Both finish calls run whichever gesture started the fetch, so this one callback ends both
    // refresh and load more.
    override fun onRefreshComplete() {
        svRefresh.finishRefresh()
        svRefresh.finishLoadMore()
    }

}
