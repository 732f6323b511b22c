/*
 * Drives a four-step check of whether orders can be heard and then shows the outcome, acting as
 * the ListeningCheckView that the injected ListeningCheckPresenter calls back into. Taps on start
 * and stop go to the presenter. The presenter then moves the screen through resetUi, showChecking2
 * to 4 and the setStatus1 to 4 calls, and ends the run with showCheckStopped, showCheckResult or
 * showNormalResult. resultViews and contentViews pair five result rows by index and must be filled
 * in initData before any result arrives. The wave animation runs from resetUi until one of the
 * three ending calls.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.CheckResultEntity
import contract.ListeningCheckView
import app.dialog.ConfirmDialog
import app.injection.ListeningViewHolder
import app.injection.ListeningCheckComponent
import app.order2.ListeningCheckPresenter
import javax.inject.Inject

class ListeningCheckActivity : BaseActivity(), ListeningCheckView {

    companion object {
        /**
         * Opens the screen with an explicit intent that carries no extras, so each visit starts
         * from the layout's initial state.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ListeningCheckActivity::class.java))
        }
    }

    /**
     * Each view property is a getter, so every access runs findViewById again instead of caching,
     * and none is usable before setContentView in initView.
     */
    private val titlebar get() = findViewById<com.draroza.library.utils.TitlebarView>(R.id.titlebar)
    private val wvcircle get() = findViewById<com.draroza.library.widget.WaveView>(R.id.wvcircle)
    private val tv_start get() = findViewById<TextView>(R.id.tv_start)
    private val tv_stop get() = findViewById<TextView>(R.id.tv_stop)
    private val tv_notice get() = findViewById<TextView>(R.id.tv_notice)
    private val tv_error_content get() = findViewById<TextView>(R.id.tv_error_content)
    private val llayout_error get() = findViewById<View>(R.id.llayout_error)
    private val rlayout_close get() = findViewById<View>(R.id.rlayout_close)
    private val tv_result1 get() = findViewById<TextView>(R.id.tv_result1)
    private val tv_content1 get() = findViewById<TextView>(R.id.tv_content1)
    private val tv_result2 get() = findViewById<TextView>(R.id.tv_result2)
    private val tv_content2 get() = findViewById<TextView>(R.id.tv_content2)
    private val tv_result3 get() = findViewById<TextView>(R.id.tv_result3)
    private val tv_content3 get() = findViewById<TextView>(R.id.tv_content3)
    private val tv_result4 get() = findViewById<TextView>(R.id.tv_result4)
    private val tv_content4 get() = findViewById<TextView>(R.id.tv_content4)
    private val tv_result5 get() = findViewById<TextView>(R.id.tv_result5)
    private val tv_content5 get() = findViewById<TextView>(R.id.tv_content5)
    private val tvStatus1 get() = findViewById<TextView>(R.id.tvStatus1)
    private val tvTag1 get() = findViewById<TextView>(R.id.tvTag1)
    private val layoutTag1 get() = findViewById<View>(R.id.layoutTag1)
    private val tvStatus2 get() = findViewById<TextView>(R.id.tvStatus2)
    private val tvTag2 get() = findViewById<TextView>(R.id.tvTag2)
    private val layoutTag2 get() = findViewById<View>(R.id.layoutTag2)
    private val tvStatus3 get() = findViewById<TextView>(R.id.tvStatus3)
    private val tvTag3 get() = findViewById<TextView>(R.id.tvTag3)
    private val layoutTag3 get() = findViewById<View>(R.id.layoutTag3)
    private val tvStatus4 get() = findViewById<TextView>(R.id.tvStatus4)
    private val tvTag4 get() = findViewById<TextView>(R.id.tvTag4)
    private val layoutTag4 get() = findViewById<View>(R.id.layoutTag4)

    /**
     * Entry i here and entry i in contentViews belong to the same row, which both result methods
     * rely on when they index the two lists together.
     */
    private val resultViews = mutableListOf<TextView>()
    private val contentViews = mutableListOf<TextView>()

    /**
     * Filled by the inject(this) call in initView, so it can't be read before initView has run.
     */
    @Inject
    lateinit var mPresenter: ListeningCheckPresenter

    override fun initView() {
        // The layout has to be set first, because the view getters look up their ids in this
        // content view.
        setContentView(R.layout.activity_listening_check)
        // Builds the component from the app-wide component plus a module made from this activity,
        // then fills the @Inject fields.
        ListeningCheckComponent.builder()
            .setAppComponent(APP.appComponent)
            .setListeningModule(ListeningViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        tv_start.setOnClickListener {
            mPresenter.startCheck()
        }
        tv_stop.setOnClickListener {
            // obtain may return null, and the safe calls then skip the dialog, so stopCheck only
            // runs after the user confirms in a dialog that was actually shown.
            ConfirmDialog.obtain(this)
                ?.setTitleText("确定要停止检测吗？")
                ?.setConfirmListener { mPresenter.stopCheck() }
                ?.showCentered()
        }
    }

    override fun initData() {
        // The order matters: the first list entry is row 1, so the i-th error or mode always lands
        // in row i+1.
        resultViews.add(tv_result1)
        resultViews.add(tv_result2)
        resultViews.add(tv_result3)
        resultViews.add(tv_result4)
        resultViews.add(tv_result5)
        contentViews.add(tv_content1)
        contentViews.add(tv_content2)
        contentViews.add(tv_content3)
        contentViews.add(tv_content4)
        contentViews.add(tv_content5)
    }

    override fun resetUi() {
        // Start is disabled so a second tap can't call startCheck again while a run is in
        // progress.
        titlebar.leftView.visibility = View.GONE
        tv_start.isEnabled = false
        tv_start.text = "检测中"
        hideViews(tv_notice)
        // All four labels are re-enabled because setStatus calls from an earlier run may have left
        // some disabled.
        enableViews(tvStatus1, tvStatus2, tvStatus3, tvStatus4)
        // Step 1 starts checking right away
        setViewsSelected(tvTag1, tvStatus1)
        tvStatus1.text = "检测中"
        // Remaining steps wait for their turn
        setViewsUnselected(tvTag2, tvStatus2, tvTag3, tvStatus3, tvTag4, tvStatus4)
        tvStatus2.text = "待检测"
        tvStatus3.text = "待检测"
        tvStatus4.text = "待检测"
        showViews(layoutTag1, layoutTag2, layoutTag3, layoutTag4, tv_stop)
        startWave()
    }

    /**
     * Marks step 2 as running with the same label resetUi gives step 1. Steps 3 and 4 below follow
     * the same pattern, and none of them clears the selection of the step before.
     */
    override fun showChecking2() {
        setViewsSelected(tvTag2, tvStatus2)
        tvStatus2.text = "检测中"
    }

    override fun showChecking3() {
        setViewsSelected(tvTag3, tvStatus3)
        tvStatus3.text = "检测中"
    }

    override fun showChecking4() {
        setViewsSelected(tvTag4, tvStatus4)
        tvStatus4.text = "检测中"
    }

    /**
     * Within this class, only this method enables start again; both result methods leave it
     * disabled with the finished label.
     */
    override fun showCheckStopped() {
        titlebar.leftView.visibility = View.VISIBLE
        tv_start.isEnabled = true
        tv_start.text = "开始检测"
        showViews(tv_notice)
        hideViews(layoutTag1, layoutTag2, layoutTag3, layoutTag4, tv_stop)
        stopWave()
    }

    /**
     * Shows at most five errors. With 2 errors, rows 1 and 2 get the warning icon and the selected
     * state and rows 3 to 5 are hidden. The loop runs over the five rows rather than over errors,
     * so any error after the fifth is never shown.
     */
    override fun showCheckResult(errors: List<CheckResultEntity>) {
        titlebar.leftView.visibility = View.VISIBLE
        tv_start.text = "检测完毕"
        hideViews(layoutTag1, layoutTag2, layoutTag3, layoutTag4, tv_stop)
        llayout_error.visibility = View.VISIBLE
        tv_error_content.text = "当前无法收听到订单，原因是"
        for (idx in resultViews.indices) {
            // idx + 1 <= size is the same as idx < size, so an empty list hides every row.
            if (idx + 1 <= errors.size) {
                val entity = errors[idx]
                resultViews[idx].visibility = View.VISIBLE
                contentViews[idx].visibility = View.VISIBLE
                resultViews[idx].setCompoundDrawablesWithIntrinsicBounds(R.drawable.tindanjiance_icon_tixing, 0, 0, 0)
                resultViews[idx].isSelected = true
                resultViews[idx].text = entity.errorTitle
                contentViews[idx].text = entity.errorReason
            } else {
                resultViews[idx].visibility = View.GONE
                contentViews[idx].visibility = View.GONE
            }
        }
        // INVISIBLE keeps the close area's space while hiding it; showNormalResult shows it
        // instead.
        rlayout_close.visibility = View.INVISIBLE
        stopWave()
    }

    override fun showNormalResult(modes: List<String>?) {
        titlebar.leftView.visibility = View.VISIBLE
        tv_start.text = "检测完毕"
        hideViews(layoutTag1, layoutTag2, layoutTag3, layoutTag4, tv_stop)
        llayout_error.visibility = View.VISIBLE
        tv_error_content.setText(R.string.check_result_normal)
        for (idx in resultViews.indices) {
            if (idx + 1 <= modes!!.size) {
                resultViews[idx].visibility = View.VISIBLE
                // Normal modes use the dot icon and are unselected, which sets them apart from the
                // selected warning rows.
                resultViews[idx].setCompoundDrawablesWithIntrinsicBounds(R.drawable.tindanjiance_icon_dian, 0, 0, 0)
                resultViews[idx].isSelected = false
                resultViews[idx].text = modes[idx]
            } else {
                resultViews[idx].visibility = View.GONE
            }
        }
        rlayout_close.visibility = View.VISIBLE
        stopWave()
    }

    /**
     * isNormal is inverted into isEnabled, so a normal step shows as disabled and a problem step
     * as enabled; for example, setStatus1(res, true) disables tvStatus1.
     */
    override fun setStatus1(textRes: Int, isNormal: Boolean) {
        tvStatus1.setText(textRes)
        tvStatus1.isEnabled = !isNormal
    }

    override fun setStatus2(textRes: Int, isNormal: Boolean) {
        tvStatus2.setText(textRes)
        tvStatus2.isEnabled = !isNormal
    }

    override fun setStatus3(textRes: Int, isNormal: Boolean) {
        tvStatus3.setText(textRes)
        tvStatus3.isEnabled = !isNormal
    }

    override fun setStatus4(textRes: Int, isNormal: Boolean) {
        tvStatus4.setText(textRes)
        tvStatus4.isEnabled = !isNormal
    }

    /**
     * GONE removes the views from layout as well as hiding them, unlike the INVISIBLE used for the
     * close area.
     */
    fun hideViews(vararg views: View) {
        for (v in views) {
            v.visibility = View.GONE
        }
    }

    fun showViews(vararg views: View) {
        for (v in views) {
            v.visibility = View.VISIBLE
        }
    }

    private fun enableViews(vararg views: View) {
        for (v in views) {
            v.isEnabled = true
        }
    }

    private fun setViewsSelected(vararg views: View) {
        for (v in views) {
            v.isSelected = true
        }
    }

    private fun setViewsUnselected(vararg views: View) {
        for (v in views) {
            v.isSelected = false
        }
    }

    /**
     * resetUi starts the wave here, and each of the three ending methods stops it.
     */
    private fun startWave(){
        wvcircle.start()
    }
    private fun stopWave(){
        wvcircle.stop()
    }
}
