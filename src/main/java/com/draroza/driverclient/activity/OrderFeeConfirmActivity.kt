/*
 * Confirmation screen for an order's final fare. The driver adjusts highway, bridge and parking
 * fees, sees the itemised costs, and slides to confirm. Launch extras are read into fields, and
 * the trip text is cached per order so a later launch without trip data can still show it. The
 * injected presenter is asked for fees on every resume and for confirmation after the slide
 * dialog. It reads the order id and fees through the getters and answers through showFeeDetail,
 * showOrder, onFareConfirmed and resetSlideView. The displayed total is the stored base fare plus
 * the three surcharges.
 */
package com.draroza.driverclient.activity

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
import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityOrderFeeConfirmBinding
import com.draroza.library.base.APP
import com.draroza.library.bean.CostItemBean
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderFeeDetailEntity
import com.draroza.library.utils.PhoneDialer
import com.draroza.library.utils.SharedPrefs
import com.draroza.library.utils.TitlebarView
import com.draroza.library.utils.TtsManager
import com.draroza.library.widget.PlusMinusView
import com.draroza.library.widget.SlideView
import app.common.DriverSessionStore
import contract.FareConfirmView
import app.dialog.AlertDialogView
import app.dialog.ConfirmDialog
import app.dialog.FeeInputDialog
import app.injection.FareConfirmViewHolder
import app.injection.OrderFeeConfirmComponent
import javax.inject.Inject
import app.notice.DoubleStore
import app.order2.FareConfirmPresenter
import res.ViewIds

/**
 * 终点费用确认页
 */
class OrderFeeConfirmActivity : BaseActivity(), FareConfirmView {

    /**
     * Filled by inject() in initView. onResume and the slide dialog use it, so injection must come
     * first or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: FareConfirmPresenter

    private var binding: ActivityOrderFeeConfirmBinding? = null

    private var order: OrderEntity? = null
    /**
     * The same list instance is handed to the adapter, so showFeeDetail updates it in place
     * instead of replacing it.
     */
    private val costItems = ArrayList<CostItemBean>()
    private var adapter: CommonAdapter<CostItemBean>? = null
    private var orderId: String = ""
    /**
     * Whole-unit surcharges. Only each PlusMinusView change listener writes them, and they feed
     * both refreshTotalFee and the getters.
     */
    private var highSpeedFee: Int = 0
    private var bridgeFee: Int = 0
    private var parkingFee: Int = 0
    private var distance: String = ""
    private var esDistance: String = ""
    private var time: String = ""

    companion object {
        /**
         * The extra keys here and in startWithTrip must match those read in initParams.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderFeeConfirmActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
            context.startActivity(intent)
        }

        /**
         * Use this when trip figures are known. They are shown and cached for later launches of
         * the same order.
         */
        fun startWithTrip(
            context: Context,
            orderId: String,
            distance: String,
            esDistance: String,
            time: String,
        ) {
            val intent = Intent(context, OrderFeeConfirmActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("distance", distance)
                putExtra("esdistance", esDistance)
                putExtra("time", time)
            }
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        // A missing extra is null, and Kotlin's toString() on null yields the text "null", which
        // is why initData compares against that string.
        orderId = intent.getStringExtra("order_id").toString()
        distance = intent.getStringExtra("distance").toString()
        esDistance = intent.getStringExtra("esdistance").toString()
        time = intent.getStringExtra("time").toString()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_fee_confirm)
        OrderFeeConfirmComponent.builder()
            .setAppComponent(APP.appComponent)
            .setOrderFeeConfirmModule(FareConfirmViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        findViewById<TitlebarView>(ViewIds.titleBar).rightTextView.setOnClickListener {
            OrderDetailActivity.start(this, orderId)
        }
        findViewById<TextView>(ViewIds.tvContactService).setOnClickListener {
            ConfirmDialog.obtain(this)
                ?.setTitleText("若您或乘客对费用有异议，可协商后联系客服进行修改。")
                ?.setConfirmText("联系客服")
                ?.setHeaderVisible(false)
                ?.setConfirmListener {
                    requestCallPhonePermission { flag ->
                        if (flag) {
                            // Calls the service number from resources, only after the phone
                            // permission callback reports it granted.
                            PhoneDialer.dial(this, getString(R.string.contact_phone))
                        } else {
                            toast("请到设置中开启权限")
                        }
                    }
                }
                ?.showCentered()
        }
        findViewById<ImageView>(ViewIds.ivCallPassenger).setOnClickListener {
            // When the flag equals 1, an explanatory dialog must be accepted before dialing. Any
            // other value dials directly once permission is granted.
            if (order?.isVrPhoneNum == 1) {
                AlertDialogView.obtain(this)
                    ?.setMessageText(getString(R.string.phone_dialog_content))
                    ?.setConfirmText("拨号")
                    ?.setTitleText("电话联系")
                    ?.setConfirmListener {

                        requestCallPhonePermission { flag ->
                            if (flag) {
                                PhoneDialer.call(this, order?.getPassengerMobile())
                            } else {
                                toast("请到设置中开启权限")
                            }
                        }
                    }
                    ?.showCentered()
            } else {
                requestCallPhonePermission { flag ->
                    if (flag) {
                        PhoneDialer.call(this, order?.getPassengerMobile())
                    } else {
                        toast("请到设置中开启权限")
                    }
                }
            }
        }
        findViewById<PlusMinusView>(ViewIds.highSpeedFeeView).setCenterListener {
            FeeInputDialog.obtain(this)?.setTitleAndPrice("高速费", highSpeedFee.toString())
                ?.setOnInputListener {
                    // This only pushes the typed value into the view. The field and total change
                    // in the change listener below.
                    findViewById<PlusMinusView>(ViewIds.highSpeedFeeView).setCurrentValue(it.toInt())
                }
                ?.showCentered()
        }
        findViewById<PlusMinusView>(ViewIds.highSpeedFeeView).setChangeListener {
            highSpeedFee = it
            refreshTotalFee()
        }
        findViewById<PlusMinusView>(ViewIds.bridgeFeeView).setCenterListener {
            FeeInputDialog.obtain(this)?.setTitleAndPrice("过桥费", bridgeFee.toString())
                ?.setOnInputListener {
                    findViewById<PlusMinusView>(ViewIds.bridgeFeeView).setCurrentValue(it.toInt())
                }
                ?.showCentered()
        }
        findViewById<PlusMinusView>(ViewIds.bridgeFeeView).setChangeListener {
            bridgeFee = it
            refreshTotalFee()
        }
        findViewById<PlusMinusView>(ViewIds.parkingFeeView).setCenterListener {
            FeeInputDialog.obtain(this)?.setTitleAndPrice("停车费", parkingFee.toString())
                ?.setOnInputListener {
                    findViewById<PlusMinusView>(ViewIds.parkingFeeView).setCurrentValue(it.toInt())
                }
                ?.showCentered()
        }
        findViewById<PlusMinusView>(ViewIds.parkingFeeView).setChangeListener {
            parkingFee = it
            refreshTotalFee()
        }
        findViewById<TextView>(ViewIds.tvFeeRule).setOnClickListener {
            OrderFeeRuleActivity.launch(this, orderId)
        }
    }

    override fun initData() {

        // Both distances must be present and not the "null" text. This holds when the screen came
        // from startWithTrip.
        if (!distance.isNullOrEmpty() && distance != "null" && !esDistance.isNullOrEmpty() && esDistance != "null") {

            findViewById<TextView>(ViewIds.tvDistance).let {
                it.visibility = View.VISIBLE
                it.text = "本单预估里程:${esDistance},实际行驶里程:${distance}\n全程用时:$time"
                // The text is cached under "<orderId>-localdistance" so that a later start()
                // without trip extras can show it again.
                SharedPrefs.instance.putString("$orderId-localdistance", it.text.toString())
            }
        } else {
            val cacheDistance = SharedPrefs.instance.getStringWithDefault("$orderId-localdistance", "")
            if (!cacheDistance.isNullOrEmpty()) {
                findViewById<TextView>(ViewIds.tvDistance).let {
                    it.visibility = View.VISIBLE
                    it.text = cacheDistance
                }
            }
        }

        // Set while this page is alive and cleared in onDestroy.
        DriverSessionStore.orderUnderWay = true
        // Shows the stored amount before any surcharge is added. refreshTotalFee replaces it once
        // fees change or arrive.
        binding?.setTitle("${DoubleStore.getValue()}元")
        findViewById<SlideView>(ViewIds.slideConfirm).setOnSlideListener {
            // The dialog makes the driver confirm that surcharges were entered. Going back resets
            // the slider so it can be slid again, while confirming asks the presenter to submit.
            ConfirmDialog.obtain(this).setHeaderVisible(false)
                .setTitleText("确认是否存在附加费用(高速费,停车费,过桥费)?")
                .setCancelText("返回添加")
                .setCancelableFlag(false)
                .setCancelListener {
                    resetSlideView()
                }
                .setConfirmText("已添加费用")
                .setConfirmListener {
                    mPresenter.confirmFare()
                }
                .showCentered()
        }

        initRecyclerView()
    }

    override fun resetSlideView() {
        findViewById<SlideView>(ViewIds.slideConfirm).reset()
    }

    override fun showFeeDetail(resp: OrderFeeDetailEntity?) {
        // The total fare is stored first, because refreshTotalFee reads it back from DoubleStore.
        DoubleStore.setValue(resp?.totalFare!!)
        refreshTotalFee()
        costItems.clear()
        resp?.costItemBean?.let { costItems.addAll(it) }
        // If the adapter does not exist yet, the filled list is still shown once initRecyclerView
        // creates it.
        adapter?.notifyDataSetChanged()
    }

    override fun showOrder(entity: OrderEntity?) {
        // Returns early when the entity equals the one already held, so the same order does not
        // rebind or navigate again.
        if (order == entity) return
        order = entity
        binding?.setOrder(order)
        // 按订单子状态跳转到对应页面
        when (entity?.subStatus) {
            20200, 20300, 20400 -> {
                OrderOnGoingActivity.start(this, order?.uuid.toString())
                finish()
            }

            20100 -> {
                OrderWaitBeginActivity.start(this, order?.uuid.toString())
                finish()
            }

            20500 -> {
            }

            else -> {
                OrderDetailActivity.start(this, orderId)
                finish()
            }
        }
    }

    /**
     * These getters supply the presenter with the order id and the current fees as strings.
     */
    override fun getOrderId(): String {
        return orderId
    }

    override fun getBridgeFee(): String {
        return bridgeFee.toString()
    }

    override fun getParkingFee(): String {
        return parkingFee.toString()
    }

    override fun getHighSpeedFee(): String {
        return highSpeedFee.toString()
    }

    override fun onFareConfirmed(resp: OrderEntity?) {
        // An empty id shows a toast and re-arms the slider so the driver can retry. Otherwise the
        // app announces the trip end, opens order detail and closes this page.
        if (orderId.isEmpty()) {
            toast("订单号不存在")
            resetSlideView()
        } else {
            TtsManager.speak("行程结束，您可继续接单了")
            OrderDetailActivity.start(this, orderId)
            finish()
        }

    }

    private fun refreshTotalFee() {
        // Example: a stored base of 50 with highway 10, bridge 5 and parking 0 gives a title of 65
        // plus "元".
        binding?.setTitle("${DoubleStore.getValue() + highSpeedFee + bridgeFee + parkingFee}元")
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvFeeItems).layoutManager = LinearLayoutManager(this)
        adapter = CommonAdapter(this, costItems, R.layout.item_fee_confirm)
        findViewById<RecyclerView>(ViewIds.rvFeeItems).adapter = adapter

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that initData set.
        DriverSessionStore.orderUnderWay = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so fees and order status are reloaded, and a
        // changed status can move the driver to another page.
        mPresenter.loadAllFees()
    }
}
