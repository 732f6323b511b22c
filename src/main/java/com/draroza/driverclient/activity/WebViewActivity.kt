/*
 * Shows a web page in a WebView and lets that page call into the app. initData builds the final
 * address from intent extras, a stored preference and a timestamp query parameter. It then sets up
 * the WebView's client callbacks and settings, loads the address, and registers a WebJsBridge that
 * page script reaches as window.LymWebAction. The WebViewClient sends payment-scheme links to
 * external apps, hands off-host or downgraded links to an outside viewer, and swaps an error
 * layout in and out with the WebView. The title-bar back controls and the hardware back key step
 * back through WebView history first, and finish the activity once there is none; every view
 * lookup here needs the layout that initView sets.
 */
package com.draroza.driverclient.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import app.activity.BaseActivity
import app.imagepicker.WebJsBridge
import app.imagepicker.WebViewChromeClient

import com.draroza.driverclient.R
import com.draroza.driverclient.utils.ViewIds
import com.draroza.library.network.ApiConfig
import com.draroza.library.utils.SharedPrefs

import java.util.HashMap

/**
 * Implements FileChooserCallback so the WebViewChromeClient built in initData can send file
 * chooser requests back here, and DownloadListener because initData registers this activity as the
 * WebView's download listener.
 */
class WebViewActivity : BaseActivity(), WebViewChromeClient.FileChooserCallback, DownloadListener {

    private val TAG = "WebViewActivity"
    /**
     * Starts as ApiConfig.baseH5, which initData uses only as the last fallback before overwriting
     * this field with the final address; reloadPage loads that final address again.
     */
    var url: String = ApiConfig.baseH5
    /**
     * Stays null until initData creates it after the first loadUrl call.
     */
    var jsBridge: WebJsBridge? = null
    var title: String? = null


    // 点击事件处理方法
    private fun onBackClick(view: View) {
        // While the WebView has history, this steps back a page instead of closing, so the
        // title-bar back steps through pages before leaving.
        if (findViewById<WebView>(ViewIds.mWebView).canGoBack()) {
            findViewById<WebView>(ViewIds.mWebView).goBack()
        } else {
            finish()
        }
    }

    private fun onRefreshClick(view: View) {
        refreshPage()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onReloadClick(view: View) {
        reloadPage()
    }

    /**
     * Behaves the same as onBackClick and the back key in onKeyDown, but is bound to the back
     * text.
     */
    private fun onBackArrowClick(view: View) {
        if (findViewById<WebView>(ViewIds.mWebView).canGoBack()) {
            findViewById<WebView>(ViewIds.mWebView).goBack()
        } else {
            finish()
        }
    }

    // 设置点击事件监听器
    private fun setClickListeners() {
        // Is called at the end of initData, after the layout is set, because every lookup here
        // needs the views from activity_rentcar_web.
        findViewById<RelativeLayout>(ViewIds.backLayout).setOnClickListener { view -> onBackClick(view) }
        findViewById<ImageView>(ViewIds.refreshIcon).setOnClickListener { view -> onRefreshClick(view) }
        findViewById<ImageView>(ViewIds.closeIcon).setOnClickListener { view -> onCloseClick(view) }
        findViewById<TextView>(ViewIds.reloadText).setOnClickListener { view -> onReloadClick(view) }
        findViewById<TextView>(ViewIds.backText).setOnClickListener { view -> onBackArrowClick(view) }
    }

    private fun reloadPage() {
        // 重新加载页面
        if (findViewById<WebView>(ViewIds.mWebView) != null) {
            // Reloads the stored url, whose timestamp was fixed once in initData, so each reload
            // sends the same timestamp value.
            findViewById<WebView>(ViewIds.mWebView).loadUrl(url)
        }
    }

    private fun openFileChooser() {
    }

    private fun refreshPage() {
    }

    override fun onFileChooserRequested(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        openFileChooser()
    }

    override fun initView() {
        setContentView(R.layout.activity_rentcar_web)
    }


    @SuppressLint("JavascriptInterface")
    override fun initData() {
        val intent = getIntent()
        // Defaults to false when the extra is absent, which leaves the title bar visible at this
        // step.
        val hideTitle = intent.getBooleanExtra("hideTitle", false)

        if (hideTitle) {
            // 需要隐藏标题，设置为GONE不占用空间
            findViewById<RelativeLayout>(ViewIds.titleBar).setVisibility(View.GONE)
        } else {
            // 默认展示标题
            findViewById<RelativeLayout>(ViewIds.titleBar).setVisibility(View.VISIBLE)
        }

        // 未传url时从本地存储读取H5地址
        val urlExtra = intent.getStringExtra("url")
        // A missing or empty "url" extra falls back to the stored "lycx_h5" value, which itself
        // defaults to baseH5. The !! cannot fail here because TextUtils.isEmpty treats null as
        // empty.
        url = if (TextUtils.isEmpty(urlExtra)) {
            SharedPrefs.instance.getStringWithDefault("lycx_h5", url)
        } else {
            urlExtra!!
        }

        val urlType = intent.getStringExtra("urlType")
        if (!TextUtils.isEmpty(urlType)) {
            url = url + urlType
        }

        // The separator depends on whether a query already exists. "…/page?id=5" becomes
        // "…/page?id=5&timestamp=<millis>", while "…/page" becomes "…/page?timestamp=<millis>".
        url = if (url.contains("?")) {
            url + "&timestamp=" + System.currentTimeMillis()
        } else {
            url + "?timestamp=" + System.currentTimeMillis()
        }

        title = intent.getStringExtra("title")

        // This overrides the earlier hideTitle step. The bar ends up visible only when the title
        // is non-empty and hideTitle is false, so an empty title hides it even when hideTitle is
        // false.
        if (!TextUtils.isEmpty(title)) {
            (findViewById<TextView>(ViewIds.titleText)).text = title
            findViewById<RelativeLayout>(ViewIds.titleBar).setVisibility(if (hideTitle) View.GONE else View.VISIBLE)
        } else {
            findViewById<RelativeLayout>(ViewIds.titleBar).setVisibility(View.GONE)
        }

        // ruleType, type and map are passed unchanged to WebJsBridge. Each of them is null when
        // its extra is absent.
        val ruleType = intent.getStringExtra("ruleType")
        val type = intent.getStringExtra("type")
        intent.getStringExtra("content")

        // 传递自定义的全局的map
        val map = intent.getSerializableExtra("Map") as MutableMap<String, String?>?

        val mCurrentUrl = url

        // The chrome client receives the progress, loading, refresh and close views, plus this
        // activity as its file chooser callback.
        findViewById<WebView>(ViewIds.mWebView).setWebChromeClient(
            WebViewChromeClient(mCurrentUrl, findViewById<WebView>(ViewIds.mWebView), findViewById<ProgressBar>(ViewIds.progressBar), findViewById<LinearLayout>(ViewIds.loadingLayout), findViewById<ImageView>(ViewIds.refreshIcon), findViewById<ImageView>(ViewIds.closeIcon), this)
        )
        findViewById<WebView>(ViewIds.mWebView).setDownloadListener(this)
        findViewById<WebView>(ViewIds.mWebView).setWebViewClient(object : WebViewClient() {
            // 低版本系统下微信H5支付只重定向一次
            private var mRedirectedOnce = true
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Hides the error layout and shows the WebView again, undoing onReceivedError, so
                // a reload after a failure shows the page.
                if (findViewById<LinearLayout>(ViewIds.errorLayout) != null && findViewById<WebView>(
                        ViewIds.mWebView) != null
                ) {
                    findViewById<LinearLayout>(ViewIds.errorLayout).setVisibility(View.GONE)
                    if (findViewById<WebView>(ViewIds.mWebView).getVisibility() == View.GONE) {
                        findViewById<WebView>(ViewIds.mWebView).setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Swaps the WebView for the error layout. The layout's reloadText calls
                // reloadPage, and the next onPageStarted swaps them back.
                if (findViewById<LinearLayout>(ViewIds.errorLayout) != null && findViewById<WebView>(
                        ViewIds.mWebView) != null
                ) {
                    findViewById<LinearLayout>(ViewIds.errorLayout).setVisibility(View.VISIBLE)
                    findViewById<WebView>(ViewIds.mWebView).setVisibility(View.GONE)
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // 证书校验失败时不继续加载
                handler.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView, request: WebResourceRequest,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // The checks run in this order: payment schemes, then non-http links, then tenpay,
            // then the host test. Returning true keeps the WebView from loading the link itself,
            // and returning false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val context: Activity = this@WebViewActivity

                // 支付宝相关逻辑
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    } catch (e: Exception) {
                        AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装") { _, _ ->
                                val alipayUrl =
                                    Uri.parse("https://d.alipay.com")
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        alipayUrl
                                    )
                                )
                            }.setNegativeButton("取消", null).show()
                    }
                    return true
                }

                // 微信支付相关逻辑
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    } catch (e: Exception) {
                        AlertDialog.Builder(context)
                            .setMessage("未检测到微信客户端，请安装后重试。")
                            .setPositiveButton("确定", null)
                            .setNegativeButton("取消", null).show()
                    }
                    return true
                }

                // 非http(s)链接不加载
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true
                }

                // 微信H5支付相关逻辑
                if (url.contains("wx.tenpay.com")) {
                    val bugappBdVersionRelease = android.os.Build.VERSION.RELEASE
                    // On 4.4.3 and 4.4.4, this loads a small page whose script navigates to the
                    // link under the given base URL. It returns false either way, so the WebView
                    // also goes on to load the link directly.
                    if ("4.4.3" == bugappBdVersionRelease || "4.4.4" == bugappBdVersionRelease) {
                        if (mRedirectedOnce) {
                            // 在授权域名下进行页面重定向
                            val redirectHTML =
                                "<script>window.location.href=\"" + url + "\";</script>"
                            view.loadDataWithBaseURL(
                                "https://merchant.example",
                                redirectHTML,
                                "text/html",
                                "utf-8",
                                null
                            )
                            mRedirectedOnce = false
                        }
                        return false
                    } else {
                        // 其他系统版本直接带上Referer加载
                        val extraHeaders = HashMap<String, String>(1)
                        extraHeaders["Referer"] = "https://merchant.example"
                        view.loadUrl(url, extraHeaders)
                        return true
                    }
                }

                // 其他站点或降为http的页面交给浏览器打开，不在带桥接对象的WebView里加载
                val page = Uri.parse(mCurrentUrl)
                if (Uri.parse(url).host != page.host || (page.scheme == "https" && url.startsWith("http:"))) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                return false
            }
        })
        // 获取webview的配置对象
        val settings = findViewById<WebView>(ViewIds.mWebView).getSettings()
        settings.setAllowUniversalAccessFromFileURLs(true)
        // 运行加载js的弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // 禁止本地文件访问
        settings.setAllowFileAccess(false)
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        // 设置支持JavaScript
        settings.setJavaScriptEnabled(true)
        // 设置以Viewport的方式打开
        settings.setUseWideViewPort(true)
        // 允许访问ContentProvider
        settings.setAllowContentAccess(true)
        // 关闭应用缓存
        settings.setAppCacheEnabled(false)

        // 启用数据库存储
        settings.setDatabaseEnabled(true)
        // 保存数据；
        val dir = getApplicationContext().getDir(
            "database",
            Context.MODE_PRIVATE
        ).getPath()
        // The geolocation database path points at the app-private directory that
        // getDir("database") returns. Android creates that directory on demand, naming it with an
        // "app_" prefix.
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(dir)
        settings.setDomStorageEnabled(true)
        // setMixedContentMode only exists from Lollipop on, so older versions keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        Log.e(TAG, "initView: 最终的URL是======" + url)
        // Removes these three names from the page's JavaScript objects before LymWebAction is
        // added below.
        findViewById<WebView>(ViewIds.mWebView).removeJavascriptInterface("searchBoxJavaBridge_")
        findViewById<WebView>(ViewIds.mWebView).removeJavascriptInterface("accessibility")
        findViewById<WebView>(ViewIds.mWebView).removeJavascriptInterface("accessibilityTraversal")

        findViewById<WebView>(ViewIds.mWebView).loadUrl(url)

        // Receives the raw title, ruleType, type and map extras, so a null here reaches the bridge
        // as null.
        jsBridge = WebJsBridge(
            this, findViewById<WebView>(ViewIds.mWebView), title, ruleType, type, map
        )

        // 把桥接对象添加到js的全局对象window中，
        // 这样js就可以通过window.LymWebAction调用桥接对象的方法
        findViewById<WebView>(ViewIds.mWebView).addJavascriptInterface(jsBridge!!, "LymWebAction")

        // 设置点击事件监听器
        setClickListeners()
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long,
    ) {
    }

    override fun onDestroy() {
        super.onDestroy();
    }

    // 监听按下事件，拦截返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed: it either steps back in history or finishes the
        // activity. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(ViewIds.mWebView).canGoBack()) {
                findViewById<WebView>(ViewIds.mWebView).goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Puts only url and title into the intent. hideTitle therefore defaults to false, and the
         * bar shows whenever the title is non-empty; an empty url falls back to the stored
         * address.
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)

            context.startActivity(intent)
        }
    }
}
