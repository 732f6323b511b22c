/*
 * Lets the driver choose which orders to hear (realtime only, reservation only or all) and a time
 * range, acting as the ReservationView for the injected ReservationPresenter. Both the
 * three-position switch and the stored DriverSessionStore.listeningMode are mapped onto
 * currentMode, which getModeValue exposes as its code. Time selection goes through the presenter,
 * which pushes text back through setStartTime and setEndTime. A successful save speaks a
 * confirmation and closes the screen.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.utils.TtsManager
import com.draroza.library.widget.SelectView
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.common.DriverSessionStore
import app.common.ReportMode
import contract.ReservationView
import app.injection.ReservationViewHolder
import app.injection.ListeningModeSettingComponent
import app.order2.ReservationPresenter
import javax.inject.Inject

class ListeningModeSettingActivity : BaseActivity(), ReservationView, SelectView.OnActionListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ListeningModeSettingActivity::class.java))
        }
    }

    private val view_statusbar get() = findViewById<View>(R.id.view_statusbar)
    private val sswitch_mode get() = findViewById<com.draroza.library.widget.slide.SlideSwitch>(R.id.sswitch_mode)
    private val rtv_save get() = findViewById<View>(R.id.rtv_save)
    private val sv_start get() = findViewById<SelectView>(R.id.sv_start)
    private val sv_end get() = findViewById<SelectView>(R.id.sv_end)
    private val tv_tag get() = findViewById<View>(R.id.tv_tag)
    private val layout_tag get() = findViewById<View>(R.id.layout_tag)

    /**
     * ALL is also what remains when the stored mode is none of 1, 2 or 3, because initData then
     * leaves this field and the switch unchanged.
     */
    private var currentMode: ReportMode = ReportMode.ALL

    @Inject
    lateinit var mPresenter: ReservationPresenter

    override fun initView() {
        setContentView(R.layout.activity_listening_mode_setting)
        ListeningModeSettingComponent.builder()
            .setAppComponent(APP.appComponent)
            .setListeningModule(ReservationViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(false)
        // Pads the placeholder view by the status bar height so content starts below the bar.
        view_statusbar.addStatusBarTopPadding()
    }

    override fun initListener() {
        sswitch_mode.setOnChangeListener { onModeChanged(it) }
        rtv_save.setOnClickListener { onSaveClick(it) }
        sv_start.setOnActionListener(this)
        sv_end.setOnActionListener(this)
    }

    override fun initData() {
        // Stored codes and switch positions differ: stored 1 (all) sits at position 2, 2
        // (realtime) at position 0 and 3 (reservation) at position 1, which matches the position
        // mapping in onModeChanged.
        when (DriverSessionStore.listeningMode) {
            1 -> {
                currentMode = ReportMode.ALL
                sswitch_mode.setPosition(2)
            }
            2 -> {
                currentMode = ReportMode.REALTIME
                sswitch_mode.setPosition(0)
            }
            3 -> {
                currentMode = ReportMode.APPOINT
                sswitch_mode.setPosition(1)
            }
        }
        mPresenter.loadSavedTimes()
    }

    override fun getModeValue(): Int = currentMode.code

    override fun setStartTime(start: String?) {
        sv_start.text = start
    }

    override fun setEndTime(end: String?) {
        sv_end.text = end
    }

    /**
     * The message argument is not used.
     */
    override fun onSaveSuccess(message: String?) {
        TtsManager.speak("完成设置")
        finish()
    }

    /**
     * Both SelectViews share this listener, so the view id decides which end of the range to act
     * on; a null view matches neither branch and does nothing.
     */
    override fun onSelectStart(view: SelectView?) {
        when (view?.id) {
            R.id.sv_start -> mPresenter.clearStartSelection()
            R.id.sv_end -> mPresenter.clearEndSelection()
        }
    }

    override fun onSelectEnd(view: SelectView?) {
        when (view?.id) {
            R.id.sv_start -> mPresenter.showStartPicker()
            R.id.sv_end -> mPresenter.showEndPicker()
        }
    }

    private fun onModeChanged(position: Int) {
        // Positions 0 and 1 each pick one order type, and any other position, including 2, falls
        // through to ALL.
        when (position) {
            0 -> {
                currentMode = ReportMode.REALTIME
                TtsManager.speak("只听实时订单")
            }
            1 -> {
                currentMode = ReportMode.APPOINT
                TtsManager.speak("只听预约订单")
            }
            else -> {
                currentMode = ReportMode.ALL
                TtsManager.speak("收听全部订单")
            }
        }
        updateTagVisibility()
    }

    // The time range only applies when reservation orders can be received
    private fun updateTagVisibility() {
        // APPOINT and ALL both show the range; only REALTIME hides it.
        when (currentMode) {
            ReportMode.REALTIME -> {
                tv_tag.visibility = View.GONE
                layout_tag.visibility = View.GONE
            }
            else -> {
                tv_tag.visibility = View.VISIBLE
                layout_tag.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The clicked view is ignored, and saving is left to the presenter, which reports back through
     * onSaveSuccess.
     */
    private fun onSaveClick(v: View) {
        mPresenter.submitReservation()
    }
}
