/*
 * Static page with two rows, user agreement and privacy policy. Each row opens WebViewActivity
 * with an address from string resources and a fixed title. There is no data to load.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import com.draroza.driverclient.R

class ProtocolRuleActivity : BaseActivity() {

    companion object Starter {

        fun start(context: Context) {
            context.startActivity(Intent(context, ProtocolRuleActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_protocol_rule)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        findViewById<View>(R.id.userAgreementLayout).setOnClickListener(this::onUserAgreementClick)
        findViewById<View>(R.id.privacyLayout).setOnClickListener(this::onPrivacyClick)
    }

    override fun initData() {
    }

    private fun onUserAgreementClick(view: View) {
        // The address is read from resources, so it can change without editing this screen.
        val url = getString(R.string.user_protocol_local_path)
        WebViewActivity.start(this, url, "用户协议")
    }

    private fun onPrivacyClick(view: View) {
        val url = getString(R.string.private_protocol_local_path)
        WebViewActivity.start(this, url, "隐私政策")
    }

}
