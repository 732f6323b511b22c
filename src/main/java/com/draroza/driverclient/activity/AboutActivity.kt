package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.ruffian.library.widget.RTextView
import ids.ViewIds
import util.AppInfo

/**
 * 关于
 */
class AboutActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AboutActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_about)
        setStatusBarStyle(true)
    }

    override fun initData() {
        // build environment code "4": "1" is DEV, "2" is UAT
        this.findViewById<RTextView>(ViewIds.versionText).text =
            if ("4" == "1") {
                "2.4.2DEV环境"
            } else if ("4" == "2") {
                "2.4.2UAT环境"
            } else if ("4" == "3") {
                "2.4.2"
            } else {
                "2.4.2"
            }
        // The start year always reduces to 2019, since y - (y - 2019) = 2019 for any y.
        // AppInfo.year() must parse as an integer or toInt throws.
        this.findViewById<TextView>(ViewIds.copyrightText).text =
            "Example Corp Copyright ${(AppInfo.year().toInt() - (AppInfo.year().toInt() - 2019))}-${AppInfo.year()}"
    }
}
