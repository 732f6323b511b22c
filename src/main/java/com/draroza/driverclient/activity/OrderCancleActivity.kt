/*
 * Lets a user pick one cancellation reason from a list and submit it for an order whose id and
 * sub-status arrive as Intent extras through start. The presenter is injected in initView, so any
 * presenter call must come after it. Reasons arrive through showCancelReasons, which refills the
 * cancelReasons list that the adapter also reads. Tapping a row records selectedIndex and marks
 * only that entry selected; the commit button then sends that entry's tagName with the order id
 * and sub-status, and onCancelSuccess reports success by speech and toast.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import adapter.CommonAdapter
import ids.ViewIds
import app.injection.OrderCancelComponent
import app.injection.OrderCancelViewHolder
import app.order2.OrderListPresenter
import contract.OrderCancelView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderCancleEntity
import com.draroza.library.utils.TtsManager
import com.ruffian.library.widget.RTextView
import javax.inject.Inject

class OrderCancleActivity:BaseActivity(),OrderCancelView {

    /**
     * Maps view ids to views already found by findViewCached, so each id is searched only once.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    private val cancelReasons= arrayListOf<OrderCancleEntity>()
     var orderId:String?=null
     var orderSubStatus:String?=null
    /**
     * -1 means no reason is chosen yet, and the commit handler refuses to submit while it holds
     * this value.
     */
    private var selectedIndex=-1
     var adapter:CommonAdapter<OrderCancleEntity>?=null
    @Inject
    lateinit var mPresenter: OrderListPresenter

    companion object {

        val KEY_SI_ORDER_ID = "order_id"
        val KEY_SI_ORDER_SUB_STATUS = "substatus"

        fun start(context: Context, orderId:String,orderSubStatus:String) {
            Intent(context, OrderCancleActivity::class.java).apply{
                putExtra(KEY_SI_ORDER_ID,orderId)
                putExtra(KEY_SI_ORDER_SUB_STATUS,orderSubStatus)
                context.startActivity(this)
            }
        }
    }

    override fun initParams(){
        orderId=intent.getStringExtra(KEY_SI_ORDER_ID)
        orderSubStatus=intent.getStringExtra(KEY_SI_ORDER_SUB_STATUS)
     }

    override fun initView(){
        setContentView(R.layout.activity_order_cancle)

        OrderCancelComponent.builder().setAppComponent(APP.appComponent)
            .setOrderCancelModule(OrderCancelViewHolder(this))
            .build().inject(this)
        setStatusBarStyle(true)
     }

    /**
     * Clears and refills the same list object rather than replacing it, because the adapter holds
     * this list; a null argument leaves it empty. The commit button is only made visible here.
     */
    override fun showCancelReasons(list: List<OrderCancleEntity>?) {
        cancelReasons.clear()
        if (list != null) {
            cancelReasons.addAll(list)
        }
        adapter?.notifyDataSetChanged()

        findViewCached<RTextView>(ViewIds.tv_commit).visibility=View.VISIBLE


     }

    override fun initListener(){
        findViewCached<RTextView>(ViewIds.tv_commit).setOnClickListener {
            val index=selectedIndex
            if(index==-1){
            toast("请选择取消原因")
            return@setOnClickListener
            }
            // index is the adapter position saved by the select listener, so tapping the third row
            // stores 2 and sends the tagName of cancelReasons[2].
            val cancelReason=cancelReasons[index].tagName

            val orderId=orderId
            // Submits only when both the order id and the sub-status are non-null; otherwise the
            // click ends silently.
            orderId?.let{order->
                orderSubStatus?.let{subStatus->
                    mPresenter.cancelOrder(order,subStatus,cancelReason)
                }
            }


        }
    }

     override fun initData(){
        mPresenter.loadOrderList()
        initRecyclerView()
     }

    private fun initRecyclerView() {
        findViewCached<RecyclerView>(ViewIds.rv_cancel_reason).layoutManager=LinearLayoutManager(this)
        adapter=CommonAdapter(this,cancelReasons,R.layout.item_cancle_order)
        findViewCached<RecyclerView>(ViewIds.rv_cancel_reason).adapter=adapter
        // Sets isSelect on the tapped entry and clears it on all others, so at most one row is
        // marked, then redraws every row.
        adapter?.setOnSelectListener{position->
            selectedIndex=position
            cancelReasons.forEachIndexed { index, complainTag ->
                complainTag.isSelect= position == index
            }
            adapter?.notifyDataSetChanged()
        }

    }

    override fun onCancelSuccess(orderId: String?) {
        TtsManager.speak("订单取消成功")
        toast("订单取消成功")

    }

    // Looks a view up once and keeps it for later calls
    fun <T : View> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A failed lookup is not stored, so a later call for the same id searches again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }



}
