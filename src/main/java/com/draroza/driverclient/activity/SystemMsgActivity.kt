/*
 * Shows the paged list of system messages, loaded through an injected SystemMsgPresenter that
 * reads the current page from getPage. Resume and pull-to-refresh reset page to 1 and refetch,
 * while load-more increments it first. onMsgLoaded replaces the list for page 1 and appends rows
 * for later pages. onRefreshComplete stops both the refresh and the load-more indicator.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import adapter.CommonAdapter as SimpleListAdapter
import app.injection.InjectionBuilder
import app.injection.TViewHolder
import app.order2.SystemMsgPresenter
import app.view.SystemMsgView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.Record
import com.draroza.library.bean.SystemMsgEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject

class SystemMsgActivity : BaseActivity(), SystemMsgView {

    /**
     * The presenter reads the page number from here, so page must be set before each
     * fetchSystemMsgs call, as every caller below does.
     */
    override fun getPage(): Int = page

    @Inject
    lateinit var mPresenter: SystemMsgPresenter

    private var adapter: SimpleListAdapter<Record>? = null
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val records = mutableListOf<Record>()
    private var page = 1

    override fun initView() {
        setContentView(R.layout.activity_system_msg)
        // Injection fills mPresenter here; a fetch before this point would throw
        // UninitializedPropertyAccessException.
        InjectionBuilder.builder()
            .appComponent(APP.appComponent)
            .tViewHolder(TViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
    }

    override fun initData() {
        setUpRecyclerView()
        setUpRefreshListener()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen reloads from the first page and drops any appended pages.
        page = 1
        mPresenter.fetchSystemMsgs()
    }

    fun setUpRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(this@SystemMsgActivity)
            this@SystemMsgActivity.adapter = SimpleListAdapter<Record>(
                this@SystemMsgActivity,
                records,
                R.layout.item_system_msg
            )
            adapter = this@SystemMsgActivity.adapter
            this@SystemMsgActivity.adapter?.setOnItemClickListener {
            }
        }
    }

    fun setUpRefreshListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    mPresenter.fetchSystemMsgs()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page advances before the fetch so the presenter requests the next one.
                    page++
                    mPresenter.fetchSystemMsgs()
                }
            }
        )
    }

    override fun onMsgLoaded(data: SystemMsgEntity?) {
        // A null reply or null records leaves the list and the empty image unchanged.
        data?.records?.let {
            // The empty image shows only for an empty first page; an empty later page keeps the
            // existing rows.
            findViewById<ImageView>(R.id.nodata).visibility =
                if (it.size == 0 && page == 1) View.VISIBLE else View.GONE
            if (page == 1) {
                records.clear()
                records.addAll(it)
            } else {
                if (it.size == 0) {
                    // An empty later page marks the end of the list and stops further load-more.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                records.addAll(it)
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops both indicators, whichever one was running.
     */
    override fun onRefreshComplete() {
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemMsgActivity::class.java))
        }
    }
}
