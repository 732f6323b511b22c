/*
 * Displays the help centre, whose two entries either open the contact-service dialog inherited
 * from BaseActivity or launch ListeningCheckActivity. The layout is set in initView and the click
 * handlers are attached in initListener.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.ruffian.library.widget.RLinearLayout
import ids.ViewIds

/**
 * 帮助中心
 */
class HelpCenterActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, HelpCenterActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_help_center)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        this.findViewById<RLinearLayout>(ViewIds.contactServiceLayout).setOnClickListener {
            showContactServiceDialog()
        }

        this.findViewById<RLinearLayout>(ViewIds.listeningCheckLayout).setOnClickListener {
            ListeningCheckActivity.start(this)
        }

    }

    /**
     * Nothing to load, because the screen is static apart from its two click handlers.
     */
    override fun initData() {
    }
}
