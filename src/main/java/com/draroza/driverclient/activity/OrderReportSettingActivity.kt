/*
 * Lets the driver pick one of two order-report modes, kept in DriverSessionStore.isReportAll, and
 * shows the choice as the selected state of two text views. initData builds each option's label
 * and then shows the stored mode. A click on either view goes through setReportMode, which writes
 * the store and sets both views' selected flags in one step, so exactly one option appears
 * selected.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import app.common.DriverSessionStore
import app.dialog.SpanText
import com.draroza.driverclient.R
import android.widget.TextView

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
        findViewById<TextView>(R.id.tvReportAll).setOnClickListener(this::onReportAllClick)
        findViewById<TextView>(R.id.tvReportSpecial).setOnClickListener(this::onReportSpecialClick)
    }

    override fun initData() {

        // trimIndent drops the empty first line and the blank last line and strips the shared
        // indent. What remains is the title followed by one line break, so the appended notice
        // starts on its own line.
        SpanText.create(
            ("\n" +
                "                 ${resources.getString(R.string.report_all)}\n" +
                "                 \n" +
                "                 ").trimIndent()
        )
            .append(resources.getString(R.string.report_all_notice))
            .setAbsoluteSize(12, true)
            .applyTo(findViewById<TextView>(R.id.tvReportAll))

        SpanText.create(("\n" +
            "                ${resources.getString(R.string.report_special)}\n" +
            "                \n" +
            "                ").trimIndent())
            .append(resources.getString(R.string.report_special_notice))
            .setAbsoluteSize(12, true)
            .applyTo(findViewById<TextView>(R.id.tvReportSpecial))

        // Shows the stored mode when the screen opens. This also writes the same value back to the
        // store, which leaves it unchanged.
        setReportMode(DriverSessionStore.isReportAll)
    }

    private fun onReportAllClick(view: View) {
        setReportMode(true)
    }

    private fun onReportSpecialClick(view: View) {
        setReportMode(false)
    }

    /**
     * Both branches first write the store and then set the two views to opposite selected states,
     * so the screen and DriverSessionStore always agree after a click.
     */
    fun setReportMode(isReportAll: Boolean) {
        if (isReportAll) {
            DriverSessionStore.isReportAll = true
            findViewById<TextView>(R.id.tvReportAll).isSelected = true
            findViewById<TextView>(R.id.tvReportSpecial).isSelected = false
        } else {
            DriverSessionStore.isReportAll = false
            findViewById<TextView>(R.id.tvReportAll).isSelected = false
            findViewById<TextView>(R.id.tvReportSpecial).isSelected = true
        }
    }

}
