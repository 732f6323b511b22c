/*
 * Lets a user file a complaint about one order by choosing a reason from a list, and shows a
 * complaint's progress once a status is reported. The order id comes in as an Intent extra from
 * start and is exposed through getOrderUUId. initData builds the list, then asks the presenter for
 * both the reasons and the status. Results come back through showComplainTags and
 * showComplaintStatus. A tapped row sets selectedIndex, and the commit button submits that entry's
 * tagName with the order id.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import adapter.CommonAdapter
import ids.ViewIds
import app.injection.OrderComplaintComponent
import app.injection.ComplaintViewHolder
import app.order2.ComplaintPresenter
import contract.ComplaintView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.ComplainTagEntity
import com.draroza.library.bean.ComplaintStatusEntity
import com.draroza.library.utils.TtsManager
import com.ruffian.library.widget.RTextView
import javax.inject.Inject

class OrderComplaintActivity:BaseActivity(),ComplaintView {

    private val viewCache = LinkedHashMap<Int, View>()
     var orderId:String?=null
    /**
     * Stays -1 until a row is tapped; the commit handler checks for this value before indexing
     * complainTags.
     */
    private var selectedIndex=-1
     var adapter:CommonAdapter<ComplainTagEntity>?=null
    @Inject
    lateinit var mPresenter: ComplaintPresenter

    var complainTags= arrayListOf<ComplainTagEntity>()

    companion object {

        val KEY_SI_ORDER_ID = "order_id"

        fun start(context: Context, orderId:String) {
            Intent(context, OrderComplaintActivity::class.java).apply{
            putExtra(KEY_SI_ORDER_ID,orderId)
            context.startActivity(this)
            }
        }
    }
    override fun initParams(){
        orderId=intent.getStringExtra(KEY_SI_ORDER_ID)
    }

    override fun initView(){
        setContentView(R.layout.activity_order_complaint)
        OrderComplaintComponent.builder().setAppComponent(APP.appComponent)
            .setOrderComplaintModule(ComplaintViewHolder(this))
            .build().inject(this)
        setStatusBarStyle(true)
    }

    /**
     * Refills complainTags in place because the adapter was built on this same list; a null
     * argument leaves it empty. The commit button only becomes visible here.
     */
    override fun showComplainTags(list: List<ComplainTagEntity>?) {
        complainTags.clear()
        if (list != null) {
            complainTags.addAll(list)
        }
        adapter?.notifyDataSetChanged()

        findViewCached<RTextView>(ViewIds.tv_commit_complaint).visibility=View.VISIBLE

    }

    override fun initListener(){
        findViewCached<RTextView>(ViewIds.tv_commit_complaint).setOnClickListener {
            val index=selectedIndex

            // With no row chosen, the click shows a prompt and returns without calling the
            // presenter.
            if(index==-1){
            toast("请选择投诉原因")
            return@setOnClickListener
            }
            val complaintName=complainTags[index].tagName
            // The complaint is submitted only when an order id was passed in; otherwise the click
            // ends silently.
            orderId?.let{orderId->
            mPresenter.submitComplaint(orderId,complaintName)
            }

        }
    }

    override fun getOrderUUId(): String {

        // Depends on initParams having read an order id; if the extra was absent, this throws a
        // NullPointerException.
        return orderId!!
    }

    override fun initData(){
        // 初始化需要的数据
        initRecyclerView()

        mPresenter.loadComplaintReasons()
        mPresenter.loadComplaintStatus()

    }

    override fun showComplaintStatus(entity: ComplaintStatusEntity?) {
        // Commit is disabled for any entity that arrives here, even a null entity or a status
        // other than 1, 2 or 3; those cases leave both texts unchanged.
        findViewCached<RTextView>(ViewIds.tv_commit_complaint).isEnabled = false
        when(entity?.status){
            // Statuses 1 and 2 share the in-progress message, while 3 shows the entity's own
            // result text.
            1,2->{
                findViewCached<TextView>(ViewIds.tv_complaint_status_title).text="投诉处理中："
                findViewCached<TextView>(ViewIds.tv_complaint_status_content).text="感谢您的反馈，我们会尽快处理！"
            }
            3->{
                findViewCached<TextView>(ViewIds.tv_complaint_status_title).text="投诉处理结果："
                findViewCached<TextView>(ViewIds.tv_complaint_status_content).text=entity?.result

            }
        }
    }

    private fun initRecyclerView() {
        findViewCached<RecyclerView>(ViewIds.rv_complaint_reason).layoutManager=LinearLayoutManager(this)
        adapter=CommonAdapter(this,complainTags,R.layout.item_complaint_order)
        findViewCached<RecyclerView>(ViewIds.rv_complaint_reason).adapter=adapter
        // Marks only the tapped entry as selected and clears every other one, then redraws all
        // rows.
        adapter?.setOnSelectListener{position->
            selectedIndex=position
            complainTags.forEachIndexed { index, complainTag ->
                complainTag.isSelect= position == index
            }
            adapter?.notifyDataSetChanged()
        }

    }

    override fun onComplaintSuccess(orderId: String?) {
        TtsManager.speak("订单投诉成功")
        toast("订单投诉成功")

    }

    // Looks a view up once and keeps it for later calls
    fun <T : View> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Only views that were found are cached, so a missing id is searched again on every
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }



}
