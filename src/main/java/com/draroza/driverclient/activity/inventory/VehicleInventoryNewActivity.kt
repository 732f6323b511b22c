/*
 * Collects one vehicle inventory entry for a plan (a VIN, a description, three fixed photos and up
 * to six gallery photos) and exposes them to the injected presenter through the CarInspectionView
 * getters. The VIN, front and rear photos come back as event-bus messages from the scan and photo
 * screens this page opens, and each slot's close icon visibility serves as its "has image" flag.
 * Submitting first asks the presenter to look the car up by VIN. onVinChecked then submits, with
 * or without a confirm dialog, and onUploadSuccess opens the finish page and closes this one. The
 * gallery grid and the adapter share carImages, whose trailing "0" is the add tile, while
 * carImagePaths keeps only real paths.
 */
package com.draroza.driverclient.activity.inventory

import adapter.CommonAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import com.bumptech.glide.Glide
import com.hjq.shape.layout.ShapeRelativeLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.FindCarByVinEntity
import com.draroza.library.event.VinCodeDataEvent
import com.draroza.library.network.RxUtil
import com.ruffian.library.widget.RTextView
import app.common.DriverSessionStore
import app.common.EventMessage
import contract.CarInspectionView
import app.dialog.ConfirmDialog
import app.imagepicker.ImagePickerHelper
import injection.InjectionComponent
import app.injection.CarInspectionViewHolder
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable as o_2
import app.order2.CarInspectionPresenter
import preview.ImagePreviewHelper

/**
 * 1）新版本车辆盘点-盘点页
 */
class VehicleInventoryNewActivity: BaseActivity() , CarInspectionView{
    /**
     * Set by inject in initView, so nothing may use it before initView has run.
     */
    @Inject
    lateinit var mPresenter: CarInspectionPresenter

    /**
     * Read from the "plan_id" extra and null when the starter passed none.
     */
    private var planId: String? = null

    /**
     * An empty string means the slot holds no photo; the clear methods reset to it and
     * onVinCodeEvent fills it.
     */
    private var vinImg: String = ""
    private var frontImg: String = ""
    private var behindImg: String = ""

    override fun initParams() {
        planId = intent.getStringExtra("plan_id")
    }

    override fun initView() {
        setContentView(R.layout.activity_vehicle_inventory_new)
        // Builds the component with this activity as the view, which populates mPresenter.
        InjectionComponent.builder().appComponent(APP.appComponent)
            .module(CarInspectionViewHolder(this)).build().inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_vin_car).setOnClickListener{ onVinImageClick(it) }
        findViewById<ImageView>(R.id.iv_front).setOnClickListener{ onFrontImageClick(it) }
        findViewById<ImageView>(R.id.iv_behind).setOnClickListener{ onBehindImageClick(it) }
        findViewById<ImageView>(R.id.iv_auto_identify).setOnClickListener{ onScanVinClick(it) }
        findViewById<ImageView>(R.id.close1).setOnClickListener{ clearVinImage(it) }
        findViewById<ImageView>(R.id.close2).setOnClickListener{ clearFrontImage(it) }
        findViewById<ImageView>(R.id.close3).setOnClickListener{ clearBehindImage(it) }
        findViewById<RTextView>(R.id.tv_car_scan_submit).setOnClickListener { onSubmitClick(it) }
        findViewById<ShapeRelativeLayout>(R.id.srl_address).setOnClickListener { locateAddress(it) }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_address).text = DriverSessionStore.address
        // The address line is hidden rather than shown blank when the stored address is null or
        // empty.
        findViewById<TextView>(R.id.tv_address).visibility = if(DriverSessionStore.address.isNullOrEmpty()) View.GONE else View.VISIBLE

        // "0" 为添加图片的占位项
        carImages.add("0")
        // Must run after the placeholder is added, because the adapter is built on this same
        // carImages list.
        initRecyclerView()
    }

    override fun afterInit() {
        // Observing with this activity as owner ties delivery of scan and photo results to its
        // lifecycle.
        LiveEventBus.get(EventMessage::class.java).observe(this) { onVinCodeEvent(it) }
    }

    override fun getVinCode(): String {
        return findViewById<EditText>(R.id.edt_car_scan_vin).text.toString()
    }

    override fun getDescription(): String {
        return findViewById<EditText>(R.id.edt_car_scan_desc).text.toString()
    }

    override fun getFrontImagePath(): String {
        return frontImg
    }

    override fun getBehindImagePath(): String {
        return behindImg
    }

    override fun getVinImagePath(): String {
        return vinImg
    }

    override fun getPlanId(): String {
        // With no plan_id extra, toString on the null value yields the text "null".
        return planId.toString()
    }

    override fun getPickedPaths(): List<String> {
        // Returns the live list, newest pick first and without the add tile.
        return carImagePaths
    }

    override fun onVinChecked(car: FindCarByVinEntity?) {
        // A null result or any status other than 1 submits at once, while status 1 waits for the
        // dialog's confirm.
        if (car?.checkStatus == 1) {
            ConfirmDialog.obtain(this).setTitleText("该车辆已盘点，确认重新盘点？").setHeaderVisible(false)
                .setConfirmListener { mPresenter.submitInspection() }.showCentered()
        } else {
            mPresenter.submitInspection()
        }
    }

    override fun onUploadSuccess() {
        // Finishing here means back navigation from the finish page does not return to this form.
        VehicleInventoryFinishActivity.start(this)
        finish()
    }

    private fun onVinImageClick(view: View) {
        // A visible close icon means a photo is loaded, so the tap previews it instead of opening
        // the scanner.
        if (findViewById<ImageView>(R.id.close1).visibility == View.VISIBLE) {
            ImagePreviewHelper.show(this, vinImg, "", findViewById<ImageView>(R.id.iv_vin_car), false)
        } else {
            VehicleInventoryScanVinActivity.start(this)
        }
    }

    private fun onFrontImageClick(view: View) {
        if (findViewById<ImageView>(R.id.close2).visibility == View.VISIBLE) {
            ImagePreviewHelper.show(this, frontImg, "", findViewById<ImageView>(R.id.iv_front), false)
        } else {
            // The boolean picks the slot, true for the front photo and false for the rear.
            VehicleInventoryCarImgActivity.start(this, true)
        }
    }

    private fun onBehindImageClick(view: View) {
        if (findViewById<ImageView>(R.id.close3).visibility == View.VISIBLE) {
            ImagePreviewHelper.show(this, behindImg, "", findViewById<ImageView>(R.id.iv_behind), false)
        } else {
            VehicleInventoryCarImgActivity.start(this, false)
        }
    }

    private fun onScanVinClick(view: View) {
        VehicleInventoryScanVinActivity.start(this)
    }

    private fun clearVinImage(view: View) {
        // Restores the slot's placeholder icon so the next tap opens the capture screen again.
        findViewById<ImageView>(R.id.iv_vin_car).setImageResource(R.drawable.icon_vincode)
        findViewById<ImageView>(R.id.close1).visibility = View.GONE
        vinImg = ""
    }

    private fun clearFrontImage(view: View) {
        findViewById<ImageView>(R.id.iv_front).setImageResource(R.drawable.icon_carfront)
        findViewById<ImageView>(R.id.close2).visibility = View.GONE
        frontImg = ""
    }

    private fun clearBehindImage(view: View) {
        findViewById<ImageView>(R.id.iv_behind).setImageResource(R.drawable.icon_carbehind)
        findViewById<ImageView>(R.id.close3).visibility = View.GONE
        behindImg = ""
    }

    private fun onSubmitClick(view: View) {
        // Only starts the VIN lookup, and the presenter's answer arrives later through
        // onVinChecked.
        mPresenter.findCarByVin()
    }

    /**
     * 定位
     */
    private fun locateAddress(view: View) {
        showLoadingView("获取位置中..")
        // Makes no location request itself: after a fixed 1000 ms timer on RxUtil's schedulers,
        // showAddress re-reads the stored address.
        o_2.timer(1000, TimeUnit.MILLISECONDS).compose(RxUtil.applySchedulers()).subscribe { time ->
            showAddress(time)
        }
    }

    private fun showAddress(time: Long?) {
        hideLoadingView()
        findViewById<TextView>(R.id.tv_address).text = DriverSessionStore.address
        findViewById<TextView>(R.id.tv_address).visibility = if(DriverSessionStore.address.isNullOrEmpty()) View.GONE else View.VISIBLE
    }


    /**
     * Only code 2040 is handled; within it, type 1 fills the VIN field and VIN photo, 2 the front
     * slot, 3 the rear, and other types are ignored. A null path keeps the slot's earlier path and
     * reloads it.
     */
    private fun onVinCodeEvent(eventMessage: EventMessage) {
        // 2040：VIN 码数据事件
        if (eventMessage.code == 2040) {
            val event = eventMessage.data as VinCodeDataEvent
            when (event.type) {
                1 -> {
                    findViewById<EditText>(R.id.edt_car_scan_vin).setText(event.vin ?: "")
                    event.path?.let { vinImg = it }
                    Glide.with(this).load(File(vinImg)).into(findViewById<ImageView>(R.id.iv_vin_car))
                    findViewById<ImageView>(R.id.close1).visibility = View.VISIBLE
                }

                2 -> {
                    event.path?.let { frontImg = it }
                    Glide.with(this).load(File(frontImg)).into(findViewById<ImageView>(R.id.iv_front))
                    findViewById<ImageView>(R.id.close2).visibility = View.VISIBLE
                }

                3 -> {
                    event.path?.let { behindImg = it }
                    Glide.with(this).load(File(behindImg)).into(findViewById<ImageView>(R.id.iv_behind))
                    findViewById<ImageView>(R.id.close3).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * carImages mirrors carImagePaths index for index, plus the trailing "0" add tile.
     */
    private var carImages: MutableList<String> = mutableListOf()
    private var carImagePaths: MutableList<String> = mutableListOf()
    private var adapter: CommonAdapter<String>? = null

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_add_phoneimg).layoutManager = GridLayoutManager(this, 3)
        adapter = CommonAdapter<String>(this, carImages, R.layout.item_carimg)
        findViewById<RecyclerView>(R.id.recycler_add_phoneimg).adapter = adapter

        // The add tile opens the gallery, and any other tile previews its photo.
        adapter?.setOnItemClickListener { position, view ->
            if (carImages[position] == "0") {
                // After six picks carImagePaths has 6 entries and carImages 7, so a seventh tap on
                // the add tile only shows the toast.
                if (carImagePaths.size == 6) {
                    toast("最多只能上传6张")
                    return@setOnItemClickListener
                }
                ImagePickerHelper.openGalleryPicker(this@VehicleInventoryNewActivity, null){
                    // Inserting at index 0 keeps the add tile last and both lists aligned; picking
                    // A then B gives carImages [B, A, "0"] and carImagePaths [B, A].
                    carImages.add(0, it)
                    carImagePaths.add(0, it)
                    adapter?.notifyDataSetChanged()
                    // The 100 ms delay lets the grid lay out the new tile before the page scrolls
                    // to the bottom.
                    findViewById<NestedScrollView>(R.id.nsv_car_scan).postDelayed({
                        findViewById<NestedScrollView>(R.id.nsv_car_scan).fullScroll(NestedScrollView.FOCUS_DOWN)
                    }, 100)
                }
            } else {
                ImagePreviewHelper.show(this@VehicleInventoryNewActivity, carImages[position], "", view as ImageView, false)
            }
        }
        adapter?.setOnItemRemoveListener { position ->
            removeImage(position)
        }
    }

    /**
     * Removing the same index from both lists is correct only because every pick inserts into both
     * at index 0.
     */
    private fun removeImage(position: Int) {
        carImages.removeAt(position)
        carImagePaths.removeAt(position)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * A null planId is stored as a null extra, so initParams reads planId back as null.
         */
        fun start(context: Context, planId: String?) {
            val intent = Intent(context, VehicleInventoryNewActivity::class.java)
            intent.putExtra("plan_id", planId)
            context.startActivity(intent)
        }
    }

}
