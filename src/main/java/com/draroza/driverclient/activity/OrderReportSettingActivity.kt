package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import app.common.DriverSessionStore
import app.dialog.SpanText
import com.draroza.driverclient.R
import kotlinx.android.synthetic.main.activity_order_report_setting.*

class OrderReportSettingActivity : BaseActivity() {

    companion object Starter {

        fun start(context: Context) {
            context.startActivity(Intent(context, OrderReportSettingActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_order_report_setting)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        tvReportAll.setOnClickListener(this::onReportAllClick)
        tvReportSpecial.setOnClickListener(this::onReportSpecialClick)
    }

    override fun initData() {

        // trimIndent drops the blank first and last lines and the shared indentation, so this
        // yields the label plus one line break, and the appended notice starts on its own line.
        SpanText.create(
            ("\n" +
                "                 ${resources.getString(R.string.report_all)}\n" +
                "                 \n" +
                "                 ").trimIndent()
        )
            .append(resources.getString(R.string.report_all_notice))
            .setFontSize(12, true)
            .into(tvReportAll)

        SpanText.create(("\n" +
            "                ${resources.getString(R.string.report_special)}\n" +
            "                \n" +
            "                ").trimIndent())
            .append(resources.getString(R.string.report_special_notice))
            .setFontSize(12, true)
            .into(tvReportSpecial)

        // Restores the stored mode so the highlighted option matches the saved choice every time
        // the screen opens.
        setReportMode(DriverSessionStore.isReportAll)
    }

    private fun onReportAllClick(view: View) {
        setReportMode(true)
    }

    private fun onReportSpecialClick(view: View) {
        setReportMode(false)
    }

    // Saves to DriverSessionStore at once, with no confirm step, and keeps exactly one of the two
    // options selected.
    fun setReportMode(isReportAll: Boolean) {
        if (isReportAll) {
            DriverSessionStore.isReportAll = true
            tvReportAll.isSelected = true
            tvReportSpecial.isSelected = false
        } else {
            DriverSessionStore.isReportAll = false
            tvReportAll.isSelected = false
            tvReportSpecial.isSelected = true
        }
    }

}
