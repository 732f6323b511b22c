/*
 * Drives the page chrome around a WebView. Progress updates show and fill a progress bar, and
 * reaching 100 hides the bar and calls refreshNavigation. That method sets title bar, back button
 * and share button visibility from the history and the url field. Geolocation is allowed only for
 * the url field's host, file chooser requests go to the supplied FileChooserCallback, and JS
 * alerts are confirmed without any dialog.
 */
package app.imagepicker

import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

/** WebView 的 WebChromeClient：进度条、导航栏与文件选择 */
class WebViewChromeClient(
    var url: String?,
    var webView: WebView?,
    var progressBar: ProgressBar?,
    var titleBar: View?,
    var shareButton: ImageView?,
    var backButton: ImageView?,
    var fileChooserCallback: FileChooserCallback
) : WebChromeClient() {

    /** 根据页面状态刷新导航栏显示 */
    fun refreshNavigation() {
        titleBar?.visibility = View.VISIBLE
        // i records whether history exists; the title bar is hidden only when there is none and
        // the share branch did not return early.
        val i: Int
        if (webView!!.canGoBack()) {
            i = 1
            backButton?.visibility = View.VISIBLE
        } else {
            backButton?.visibility = View.GONE
            i = 0
        }
        val pageUrl = url
        if (pageUrl != null && shareButton != null) {
            // A url containing the share marker shows the share button and returns at once,
            // keeping the title bar visible even with no back history. This checks the url field,
            // not view.url.
            if (pageUrl.contains("lym_page_share=lymshare")) {
                shareButton?.visibility = View.VISIBLE
                return
            } else {
                shareButton?.visibility = View.GONE
            }
        }
        if (i == 0) {
            titleBar?.visibility = View.GONE
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // 只允许本页面所在站点获取定位
        callback.invoke(origin, Uri.parse(origin).host == Uri.parse(url ?: "").host, false)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onProgressChanged(view: WebView, i: Int) {
        super.onProgressChanged(view, i)
        // The null check and the navigation refresh happen only when loading is complete; below
        // 100 the bar is shown and its progress updated.
        if (i == 100) {
            if (webView == null) {
                return
            }
            refreshNavigation()
            val bar = progressBar ?: return
            if (bar.visibility == View.VISIBLE) {
                progressBar?.visibility = View.GONE
            }
        } else {
            val bar = progressBar ?: return
            if (bar.visibility == View.GONE) {
                progressBar?.visibility = View.VISIBLE
            }
            progressBar?.progress = i
        }
        super.onProgressChanged(view, i)
    }

    interface FileChooserCallback {
        fun onFileChooserRequested(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams)
    }

    override fun onShowFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        // Returning true commits the app to calling valueCallback.onReceiveValue exactly once,
        // with null if cancelled. Otherwise the WebView will not offer a file chooser again.
        fileChooserCallback.onFileChooserRequested(webView, valueCallback, fileChooserParams)
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Confirming at once and returning true suppresses the default dialog, so the page's
        // alert() returns immediately and the user sees nothing.
        result.confirm()
        return true
    }
}
