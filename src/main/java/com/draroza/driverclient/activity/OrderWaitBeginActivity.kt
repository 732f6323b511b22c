/*
 * Screen shown while a driver waits to set off for an order: a route map fragment, data-bound
 * order details, a slide-to-depart control and a call button for the passenger. The presenter is
 * injected in initView and receives socket events for the numeric order id. Its loading and
 * polling start in onResume and stop in onPause and onDestroy. The presenter answers through the
 * OrderPickupView callbacks, which keep the driver here, move to the ongoing, fee-confirm or
 * detail screen, or simply close. Navigation is stopped before each of those exits.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.activity.ActivityStack
import app.activity.BaseActivity
import app.common.EventMessage
import contract.OrderPickupView
import app.dialog.AlertDialogView
import app.dialog.ConfirmDialog
import app.injection.DaggerOrderWaitComponent
import app.injection.OrderPickupViewHolder
import app.order2.OrderPickupPresenter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityOrderWaitBeginBinding
import com.draroza.driverclient.fragment.AmapNaviRoutePlanFragment
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.PhoneDialer
import com.draroza.library.utils.TtsManager
import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import javax.inject.Inject
import com.draroza.library.utils.TitlebarView
import com.draroza.library.widget.SlideView

class OrderWaitBeginActivity : BaseActivity(), OrderPickupView {

    @Inject
    lateinit var mPresenter: OrderPickupPresenter

    private var binding: ActivityOrderWaitBeginBinding? = null
    private var naviFragment: AmapNaviRoutePlanFragment? = null
    /**
     * Empty until initParams fills it from the intent.
     */
    private var orderId = ""
    /**
     * The last order received, used to skip repeated identical updates and as the source of the
     * passenger phone data.
     */
    private var order: OrderEntity? = null
    /**
     * Cleared only by onStartPickup. After that, a back press no longer stops navigation.
     */
    private var isNaviOngoing = true

    companion object Starter {

        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderWaitBeginActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        // toString turns a missing extra into the text "null". initData parses orderId as an Int,
        // so the extra must be numeric.
        orderId = intent.getStringExtra("order_id").toString()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_wait_begin)

        // mPresenter is lateinit, so this injection must happen before initData, onResume or any
        // click handler touches it.
        DaggerOrderWaitComponent.builder()
            .appComponent(APP.appComponent)
            .rViewHolder(OrderPickupViewHolder(this))
            .build()
            .inject(this)

        setStatusBarStyle(true)
        findViewById<SlideView>(R.id.slide_view).addNavigationBarBottomPadding()
    }

    override fun initListener() {
        findViewById<TitlebarView>(R.id.titlebar).leftImageView.setOnClickListener(this::onBackClick)
        findViewById<TitlebarView>(R.id.titlebar).rightTextView.setOnClickListener(this::onOrderDetailClick)
        findViewById<View>(R.id.slideLockArea).setOnClickListener(this::onSlideLocked)
        findViewById<SlideView>(R.id.slide_view).setOnSlideListener(this::onSlideConfirm)
        findViewById<View>(R.id.iv_phone).setOnClickListener(this::onPhoneClick)
    }

    override fun initData() {
        mPresenter.observeSocketEvents(this, orderId.toInt())

        // Kept in a field so that stopNavi can later tear down its map.
        naviFragment = AmapNaviRoutePlanFragment.newInstance(null)
        addFragment(naviFragment!!, R.id.fl_map_container)
    }

    private fun onBackClick(view: View) {
        stopNavi()
        finish()
    }

    private fun onOrderDetailClick(view: View) {
        OrderDetailActivity.start(this, orderId)
    }

    private fun onSlideLocked(view: View) {
        toast("距离出发时间1小时以内，才允许操作")
    }

    /**
     * Cancelling the dialog puts the slider back. Confirming asks the presenter to start the
     * pickup, and the slider is not reset on that path.
     */
    private fun onSlideConfirm() {
        ConfirmDialog.obtain(this)
            ?.setTitleText("现在出发去接乘客吗？")
            ?.setHeaderVisible(false)
            ?.setCancelableFlag(false)
            ?.setCancelListener {
                resetSlide()
            }
            ?.setConfirmListener {
                mPresenter.pickUpOrder()
            }
            ?.showCentered()
        // A second obtain call attaches the dismiss listener, which also resets the slider.
        ConfirmDialog.obtain(this)?.setOnDismissListener(this::onDialogDismissed)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        resetSlide()
    }

    private fun onPhoneClick(view: View) {
        // While no order has arrived yet, isVrPhoneNum reads as null, which is not 1, so the
        // direct-dial path is taken. A value of 1 first shows an explanatory dialog before the
        // same permission-and-dial step.
        if (order?.isVrPhoneNum != 1) {
            requestCallPhonePermission {
                if (it) {
                    PhoneDialer.call(this, order?.getPassengerMobile())
                } else {
                    toast("请到设置中开启权限")
                }
            }
        } else {
            AlertDialogView.obtain(this)
                ?.setMessageText(getString(R.string.phone_dialog_content))
                ?.setConfirmText("拨号")
                ?.setTitleText("电话联系")
                ?.setConfirmListener {
                    requestCallPhonePermission {
                        if (it) {
                            PhoneDialer.call(this, order?.getPassengerMobile())
                        } else {
                            toast("请到设置中开启权限")
                        }
                    }
                }
                ?.showCentered()
        }
    }

    override fun getOrderId(): String {
        return orderId
    }

    override fun resetSlide() {
        findViewById<SlideView>(R.id.slide_view).reset()
    }

    override fun onOrderUpdated(order: OrderEntity?) {
        // Uses equals on OrderEntity. The first call with a null order also returns here, because
        // the field starts as null.
        if (this.order == order) {
            return
        }
        this.order = order

        binding?.setOrder(order)
        // Worked example: 20100 keeps this screen and posts EventMessage 2000. 20200 to 20400 open
        // the ongoing screen, and 20500 opens fee confirmation. A null status, or any other value,
        // opens the detail screen.
        when (order?.subStatus) {
            20100 -> {
                LiveEventBus.get(EventMessage::class.java).post(EventMessage(2000, order))
                if (!order?.flightId.isNullOrEmpty()) {
                    // The !! cannot fail because the check above has just ruled out a null
                    // flightId.
                    showFlightNumber(order?.flightId!!)
                }
            }

            20200, 20300, 20400 -> {
                stopNavi()
                OrderOnGoingActivity.start(this, order?.uuid.toString())
                finish()
            }

            20500 -> {
                stopNavi()
                OrderFeeConfirmActivity.start(this, order?.uuid.toString())
                finish()
            }

            else -> {
                stopNavi()
                OrderDetailActivity.start(this, orderId)
                finish()
            }
        }
    }

    override fun onOrderCancelled() {
        TtsManager.speak("当前订单已被取消")
        stopNavi()
        OrderDetailActivity.start(this, order?.uuid.toString())
        finish()
    }

    override fun onOrderReassigned() {
        TtsManager.speak("当前订单已被改派")
        stopNavi()
        finish()
    }

    override fun onStartPickup(order: OrderEntity?) {
        val qdName = if (order?.originAddress.isNullOrEmpty()) "出发地" else order?.originAddress
        TtsManager.speak("现在前往${qdName}去接乘客")
        stopNavi()
        isNaviOngoing = false
        OrderOnGoingActivity.start(this, orderId)
        finish()
    }

    fun stopNavi() {
        // Every caller here calls stopNavi before starting the next activity, while this screen is
        // still on top. That keeps the map teardown effective on every exit path.
        if (ActivityStack.topActivity is OrderWaitBeginActivity) {
            naviFragment?.onDestroyAmap()
        }
    }

    fun showFlightNumber(flightNumber: String) {
        ConfirmDialog.obtain(this)
            ?.setHeaderVisible(false)
            ?.hideCancelButton()
            ?.setTitleText("当前航班号为：$flightNumber")
            ?.dismissDelayed(400)
    }

    override fun onBackPressed() {
        if (isNaviOngoing) {
            stopNavi()
        }
        finish()
    }

    override fun onDestroy() {
        // onPause already stops polling, so stopPolling may run twice on the way out.
        mPresenter.stopPolling()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Status is loaded once right away, then kept fresh by polling while the screen is
        // visible.
        mPresenter.loadOrderStatus()
        mPresenter.startPolling()
    }
}
