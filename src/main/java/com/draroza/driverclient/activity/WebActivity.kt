/*
 * Shows a titled WebView page whose URL and title come from the launching intent's "url" and
 * "title" extras. The page loads with caching off and plugins and JavaScript on, and from API 21
 * mixed content is allowed.
 */
package com.draroza.driverclient.activity

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.utils.TitlebarView

class WebActivity : BaseActivity() {
    private var url: String = ""
    private var title: String = ""

    override fun initParams() {
        intent.apply {
            url = getStringExtra("url").toString()
            title = getStringExtra("title").toString()
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_web)
        setStatusBarStyle(true)
    }

    override fun initData() {
        findViewById<TitlebarView>(R.id.titleView).setTitle(title)
        findViewById<WebView>(R.id.webview).run {
            val set = settings
            //关闭webview中缓存
            set.cacheMode = WebSettings.LOAD_NO_CACHE
            //支持插件
            set.pluginState = WebSettings.PluginState.ON
            // mixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                set.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            //支持js
            set.javaScriptEnabled = true
            loadUrl(this@WebActivity.url)

        }
    }
}
