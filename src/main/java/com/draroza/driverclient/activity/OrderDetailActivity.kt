/*
 * Shows one order's details to the driver and offers actions on it: calling the passenger or the
 * support line, opening the fee breakdown, filing a complaint, or cancelling. The start helper
 * passes the order id in the "order_id" extra, initParams reads it back, initView inflates the
 * data binding and injects the presenter, and initData builds the action list and subscribes the
 * presenter with the numeric id. The presenter calls back into showOrder, which stores the order,
 * rebuilds the action buttons and binds the order to the layout. Polling runs between onResume and
 * onPause, and onDestroy stops it again.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.CommonAdapter
import app.activity.BaseActivity
import app.common.DebugConfig as AppConfig
import app.dialog.AlertDialogView
import app.dialog.ConfirmDialog
import ids.ViewIds
import app.injection.OrderDetailComponent
import app.injection.OrderDetailViewHolder
import app.order2.OrderCancelWatcher
import app.view.OrderCancelView as OrderDetailView

import javax.inject.Inject

import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityOrderDetailBinding
import com.draroza.library.AppPage
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderBtnVO
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.Logger
import com.draroza.library.utils.PhoneDialer
import com.draroza.library.utils.SharedPrefs

class OrderDetailActivity : BaseActivity(), OrderDetailView {

    /**
     * Injected in initView through the order-detail component; touching it before that injection
     * throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var mPresenter: OrderCancelWatcher


    var binding: ActivityOrderDetailBinding? = null
    var adapter: CommonAdapter<OrderBtnVO>? = null
    /**
     * This same list object is handed to the adapter as its data, so updateButtons edits it in
     * place and then notifies. The positions that onButtonItemClick receives index into it.
     */
    val buttons: MutableList<OrderBtnVO> = mutableListOf()
    var order: OrderEntity? = null

    private var orderId: String = ""

    /**
     * 拨打电话
     */
    fun onPhoneClick(view: View) {
        // Any overTime other than 1, including a null order, takes the first branch and dials the
        // passenger. Only the value 1 switches the dialog to the support line instead.
        if (order?.overTime != 1) {
            //未超时
            AlertDialogView.obtain(this)
                    ?.setMessageText(getString(R.string.phone_dialog_content))
                    ?.setConfirmText("拨号")
                    ?.setTitleText("电话联系")
                    ?.setConfirmListener {
                        // The number is dialled only when the permission callback reports a grant.
                        // Otherwise a toast asks the driver to enable the permission in settings.
                        requestCallPhonePermission {
                            if (it) {
                                //联系乘客
                                PhoneDialer.call(this, order?.getPassengerMobile())

                            } else {
                                toast("请到设置中开启权限")
                            }
                        }

                    }
                    ?.showCentered()
        } else {
            //乘客下车多时
            AlertDialogView.obtain(this)
                    ?.setMessageText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                    ?.setConfirmText("联系客服")
                    ?.setTitleText("不能联系乘客了")
                    ?.setConfirmListener {
                        requestCallPhonePermission {
                            if (it) {
                                //联系客服
                                PhoneDialer.dial(this, getString(R.string.contact_phone))
                            } else {
                                toast("请到设置中开启权限")
                            }
                        }
                    }
                    ?.showCentered()
        }

    }

    /**
     * 查看收费详情
     */
    fun onFeeDetailClick(view: View) {
        OrderFeeDetaillActivity.launch(this, orderId)
    }

    /**
     * Opens the same fee detail screen as onFeeDetailClick. It is wired to a second text view in
     * initListener.
     */
    fun onFeeDetailAltClick(view: View) {
        OrderFeeDetaillActivity.launch(this, orderId)
    }

    /**
     * 点击其他按钮
     */
    fun onButtonItemClick(position: Int) {
        // Button types not handled in the when, for example 4, fall through and do nothing.
        val btn = buttons[position]
        when (btn.type) {
            1 -> {
                //联系客服
                showFeeDisputeDialog()
            }
            2 -> {
                OrderComplaintActivity.start(this, orderId)
                //投诉
            }
            3 -> {
                // If the order or its subStatus is null, the let block is skipped and the cancel
                // screen never opens.
                order?.subStatus?.toString()?.let { OrderCancleActivity.start(this, orderId, it) }
                //取消订单
            }
            7 -> {
                showContactDialog()
            }
        }


    }

    fun showFeeDisputeDialog() {
        ConfirmDialog.obtain(this)
                ?.setTitleText("若您或乘客对费用有异议，可协商后联系客服进行修改。")
                ?.setConfirmText("联系客服")
                ?.setHeaderVisible(false)
                ?.setConfirmListener {
                    requestCallPhonePermission {
                        if (it) {
                            //联系客服
                            PhoneDialer.dial(this, getString(R.string.contact_phone))
                        } else {
                            toast("请到设置中开启权限")
                        }
                    }
                }
                ?.showCentered()

    }

    fun showContactDialog() {
        // Uses the same overTime split as onPhoneClick. The first branch here reads the number
        // from order.passenger.mobile rather than getPassengerMobile().
        if (order?.overTime != 1) {
            //未超时
            AlertDialogView.obtain(this)
                    ?.setMessageText(getString(R.string.phone_dialog_content))
                    ?.setConfirmText("拨号")
                    ?.setTitleText("联系下单人")
                    ?.setConfirmListener {
                        requestCallPhonePermission {
                            if (it) {
                                //联系乘客
                                PhoneDialer.call(this, order?.passenger?.mobile)
                            } else {
                                toast("请到设置中开启权限")
                            }
                        }

                    }
                    ?.showCentered()
        } else {
            //乘客下车多时
            AlertDialogView.obtain(this)
                    ?.setMessageText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                    ?.setConfirmText("联系客服")
                    ?.setTitleText("不能联系乘客了")
                    ?.setConfirmListener {
                        requestCallPhonePermission {
                            if (it) {
                                //联系客服
                                PhoneDialer.dial(this, getString(R.string.contact_phone))
                            } else {
                                toast("请到设置中开启权限")
                            }
                        }
                    }
                    ?.showCentered()
        }

    }


    /**
     * Rebuilds the list from scratch on every call. For example, typeSelf 2 with subStatus 20100
     * yields types 7, 1, 2, 3 in that order, while a null entity yields only 1 and 2. It needs
     * initRecyclerView to have created the adapter first, or the !! throws.
     */
    fun updateButtons(entity: OrderEntity?) {
        buttons.clear()
        if (entity?.typeSelf == 2) {
            buttons.add(OrderBtnVO(7, "联系下单人"))
        }
        buttons.add(OrderBtnVO(1, "联系客服"))
        buttons.add(OrderBtnVO(2, "投诉"))
        val subStatus: Int? = entity?.subStatus
        if (subStatus == 20100 || subStatus == 20300) {
            buttons.add(OrderBtnVO(3, "取消订单"))
        }

        Logger.logWithTag(AppConfig.allTagList[3], "getItemList: 当前的数组大小：：：："+buttons.size)
        adapter!!.notifyDataSetChanged()
    }

    companion object {
        fun start(context: Context, orderId: String) {
            // With an empty id, the method returns before logging the analytics event or starting
            // the screen.
            if (TextUtils.isEmpty(orderId)) return
            AnalyticsUtils.onEvent(AppPage.APP_ORDER_DETAIL.name)
            val i = Intent(context, OrderDetailActivity::class.java)
            // This key must match the one read in initParams.
            i.putExtra("order_id", orderId)
            context.startActivity(i)
        }
    }

    fun initRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rv_buttons).layoutManager = LinearLayoutManager(this)
        // The adapter wraps the activity's buttons list rather than a copy, and every row uses the
        // item_order_detail layout.
        adapter = CommonAdapter(
                context = this,
                data = buttons,
                layoutId = R.layout.item_order_detail
        )
        findViewById<RecyclerView>(ViewIds.rv_buttons).adapter = adapter
        adapter?.setOnItemClickListener { onButtonItemClick(it) }


    }

    /**
     * The order is stored before the buttons are rebuilt, so the click handlers see the same order
     * that is shown. The flight number view is only ever made visible here and never hidden, so
     * after one order with a flightId it stays shown.
     */
    override fun showOrder(order: OrderEntity?) {
        this.order = order
        this.updateButtons(order)
        this.binding?.setOrder(order)
        if (!this.order?.flightId.isNullOrEmpty()){
            findViewById<TextView>(ViewIds.tv_flight_number).visibility = View.VISIBLE
        }
    }


    override fun getOrderId(): String {
        return this.orderId
    }



    override fun initParams() {
        // If the extra is missing, toString on the null result gives the text "null" rather than
        // an empty id.
        this.orderId = intent.getStringExtra("order_id").toString()
    }

    override fun initView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail)
        OrderDetailComponent.builder()
                .setAppComponent(APP.appComponent)
                .setOrderDetailModule(OrderDetailViewHolder(this))
                .build()
                .inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        findViewById<ImageView>(ViewIds.iv_phone).setOnClickListener { onPhoneClick(it) }
        findViewById<TextView>(ViewIds.tv_fee_detail).setOnClickListener { onFeeDetailClick(it) }
        findViewById<TextView>(ViewIds.tv_fee_more).setOnClickListener { onFeeDetailAltClick(it) }
    }

    override fun initData() {
        initRecyclerView()
        // The presenter takes the id as an Int, so orderId must hold a decimal integer string. A
        // non-numeric id makes toInt throw NumberFormatException.
        mPresenter.observeSocketEvents(this, orderId.toInt())

        //本地记录的行程距离
        val localDistance = SharedPrefs.instance.getStringWithDefault("$orderId-localdistance", "").orEmpty()
        if (!localDistance.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.tv_distance).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_distance).text = localDistance
        }


    }

    override fun onDestroy() {
        // Stops polling again in case the activity is destroyed without onPause having run the
        // stop.
        mPresenter.stopPolling()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this keeps polling running only while the screen is in the
        // foreground.
        mPresenter.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling on every return to the foreground, including the first display after
        // initData subscribed the presenter.
        mPresenter.startPolling()
    }
}
