/*
 * Lets web pages inside a WebView call native actions and receive replies. JS calls postMessage or
 * LymWebAction with a function name. That name is looked up by reflection among this class's
 * public methods taking (JSONObject, String, String, String), and the match is invoked. Both entry
 * points first overwrite the shared successCallback and failCallback fields. Handlers that reply
 * later go through postWithCallbacks, which snapshots those fields and runs the work on the
 * WebView's UI thread. Replies load a javascript: URL calling AppJSBack with an escaped callback
 * name, plus a JSON payload for some actions.
 */
package app.imagepicker

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.activity.BaseActivity
import app.common.DriverSessionStore
import app.util.ScreenUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.draroza.driverclient.activity.WebViewActivity
import com.draroza.library.utils.AesCipher
import com.draroza.library.utils.JsonUtils
import com.draroza.library.utils.SharedPrefs
import com.draroza.library.utils.ToastManager

/**
 * WebView 的 JS 回调桥（日志标签 CommonJSCallBack）
 * 按方法名反射分发 JS 调用，并通过 AppJSBack 回调 JS。
 */
class WebJsBridge(
    var activity: BaseActivity?,
    var webView: WebView?,
    var title: String?,
    var ruleType: String?,
    var type: String?,
    var extraParams: MutableMap<String, String?>?
) {

    val logTag = "CommonJSCallBack"

    /**
     * JavascriptInterface calls arrive on a WebView background thread, so another JS call can
     * replace these two fields before a posted reply runs; read them for a reply only inside a
     * postWithCallbacks block.
     */
    var successCallback = ""
    var failCallback = ""

    /** 在UI线程执行，并带上发起本次调用时的回调（之后的调用可能已改写这两个字段） */
    private fun postWithCallbacks(action: () -> Unit) {
        // The snapshot is taken on the calling thread when the work is posted. Writing it back on
        // the UI thread makes the reply use this call's callbacks even if another call changed the
        // fields meanwhile. The restored values also stay in the fields after action finishes.
        val success = successCallback
        val fail = failCallback
        webView!!.post {
            successCallback = success
            failCallback = fail
            action()
        }
    }

    /**
     * The second post means the reply runs one UI message-loop turn after the outer posted block.
     */
    private fun postInvokeCallback(callbackComplete: String) {
        postWithCallbacks { invokeCallback(callbackComplete) }
    }

    private fun jsString(value: String?): String {
        val sb = StringBuilder("'")
        for (c in value ?: "") {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c == '_' || c == '.') {
                sb.append(c)
            } else {
                // Characters above U+FFFF are two UTF-16 units here, so each half gets its own
                // escape and JS rejoins them.
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        sb.append("'")
        return sb.toString()
    }

    /**
     * At most one callback fires, chosen in the order success, fail, complete. If all three are
     * empty, nothing is sent.
     */
    private fun invokeCallback(callbackComplete: String) {
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
        }
    }

    /**
     * Steps back in WebView history when possible; otherwise closes the hosting activity.
     */
    private fun goBack() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            activity!!.finish()
        }
    }

    /**
     * Navigates nowhere while any callback is non-empty; it finishes the activity only when all
     * three are empty.
     */
    private fun backToRoot(callbackComplete: String) {
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
            return
        }
        activity!!.finish()
    }

    /**
     * When extraParams is non-null, that same map is filled and serialized, so token, title,
     * ruleType and type written here stay in it for later calls. A ruleType or type left by an
     * earlier call is not cleared when the current value is empty.
     */
    private fun sendAppToken(callbackComplete: String) {
        val params = extraParams ?: HashMap<String, String?>()
        // Sends the stored token as-is; sendAppUserInfo sends the createSignedToken result
        // instead.
        val token = SharedPrefs.instance.getString("app_token")
        params.put("token", token)
        params.put("title", title)
        if (!TextUtils.isEmpty(ruleType)) {
            params.put("ruleType", ruleType)
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type)
        }
        // The payload is sent as a second AppJSBack argument: a JSON string escaped by jsString
        // that the page must parse itself.
        val paramsJson = Gson().toJson(params)
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)},${jsString(paramsJson)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)},${jsString(paramsJson)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)},${jsString(paramsJson)})")
        }
    }

    private fun sendAppUserInfo(callbackComplete: String) {
        val params = extraParams ?: HashMap<String, String?>()
        // Apart from this token value, the map handling and reply order match sendAppToken,
        // including the reuse of extraParams.
        params.put("token", createSignedToken())
        params.put("title", title)
        if (!TextUtils.isEmpty(ruleType)) {
            params.put("ruleType", ruleType)
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type)
        }
        val paramsJson = Gson().toJson(params)
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)},${jsString(paramsJson)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)},${jsString(paramsJson)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)},${jsString(paramsJson)})")
        }
    }

    private fun sendTopHeight(callbackComplete: String) {
        val heightPx = ScreenUtils.getHeight(activity)
        val density = ScreenUtils.getDensity(activity)
        // Divides ScreenUtils.getHeight by the density. For example, 2400 and 3.0 give 800.0,
        // which is sent as the string "800.0".
        val barHeight = heightPx.toDouble() / density
        val map = HashMap<String, String>()
        map.put("barHeight", barHeight.toString())
        val paramsJson = Gson().toJson(map)
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)},${jsString(paramsJson)})")
            return
        }
        if (failCallback.length > 0) {
            // Only the success callback receives the barHeight payload; the fail and complete
            // callbacks are called with no data.
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
        }
    }

    private fun hideLoadingDeferred(callbackComplete: String) {
        // Posts again, so a hideLoading call replies two UI loop turns after it arrives. The only
        // effect is the callback reply.
        postWithCallbacks { invokeHideLoadingCallback(callbackComplete) }
    }

    private fun invokeHideLoadingCallback(callbackComplete: String) {
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
        }
    }

    private fun showLoadingDeferred(callbackComplete: String) {
        // Same double posting as hideLoadingDeferred; only a callback reply is produced.
        postWithCallbacks { invokeShowLoadingCallback(callbackComplete) }
    }

    private fun invokeShowLoadingCallback(callbackComplete: String) {
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
        }
    }

    private fun showToastDeferred(paramJson: JSONObject, callbackComplete: String) {
        postWithCallbacks { showToastNow(paramJson, callbackComplete) }
    }

    private fun showToastNow(paramJson: JSONObject, callbackComplete: String) {
        // The toast is shown only while an activity is attached. Any exception from reading title
        // or showing the toast is swallowed, so the callback reply below still runs.
        if (activity != null) {
            try {
                if (!TextUtils.isEmpty(paramJson.getString("title"))) {
                    ToastManager.getInstance().showToastText(paramJson.getString("title"))
                }
            } catch (e1: Exception) {
            }
        }
        if (successCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(successCallback)})")
            return
        }
        if (failCallback.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})")
            return
        }
        if (callbackComplete.length > 0) {
            webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackComplete)})")
        }
    }

    // ==================== WebView 回调入口 ====================

    /** JS 调用入口：按 functionName 分发到本地方法 */
    @JavascriptInterface
    fun postMessage(functionName: String, param: String, callbackSuccess: String, callbackFail: String, extraArg: String?) {
        Log.d(logTag, "JS调用${functionName}方法开始")
        try {
            // param must parse to a JSON object. A parse error or a non-object
            // (ClassCastException) goes to the catch block and fires callbackFail.
            val json = JSON.parse(param) as JSONObject
            successCallback = callbackSuccess
            failCallback = callbackFail
            // getMethod finds only public methods with exactly this signature, so names that don't
            // match, or private helpers, throw NoSuchMethodException. extraArg is passed as
            // callbackComplete. A null extraArg makes Kotlin's parameter check throw inside
            // targets whose last parameter is non-null String, and the catch below reports that as
            // a failure.
            val method = WebJsBridge::class.java.getMethod(functionName, JSONObject::class.java, String::class.java, String::class.java, String::class.java)
            method.invoke(this, json, callbackSuccess, callbackFail, extraArg)
            // Handlers that post their work return at once, so this log means the call was
            // dispatched, not that JS was answered. Exceptions thrown later on the UI thread are
            // not caught here.
            Log.d(logTag, "JS调用执行${functionName}方法完毕,参数JSON:$param")
        } catch (e1: Exception) {
            e1.printStackTrace()
            Log.d(logTag, "JS调用${functionName}方法异常${e1.message}")
            if (callbackFail.length > 0) {
                // Uses the callbackFail argument rather than the shared field. loadUrl is posted
                // because this runs off the UI thread.
                webView!!.post { webView!!.loadUrl("javascript:AppJSBack(${jsString(callbackFail)})") }
            }
        }
    }

    /** 小程序调用入口：按 funcName 分发到本地方法 */
    @JavascriptInterface
    fun LymWebAction(o: Any?) {
        // Anything that fastjson does not turn into a JSONObject is dropped with no reply.
        val json = JSON.toJSON(o) as? JSONObject ?: return
        val functionName = json.getString("funcName")
        val callbackSuccess = json.getString("success")
        successCallback = callbackSuccess
        val callbackFail = json.getString("fail")
        failCallback = callbackFail
        val paramJson = json.getJSONObject("param")
        try {
            val method = WebJsBridge::class.java.getMethod(functionName, JSONObject::class.java, String::class.java, String::class.java, String::class.java)
            // An empty complete callback is passed, so on this path replies only go to the success
            // or fail callback.
            method.invoke(this, paramJson, successCallback, failCallback, "")
            Log.d(logTag, "小程序执行${functionName}方法完毕,参数JSON:${json.toJSONString()}")
        } catch (e1: Exception) {
            e1.printStackTrace()
            Log.d(logTag, "小程序调用${functionName}方法异常${e1.message}")
            if (failCallback.length > 0) {
                postWithCallbacks { webView!!.loadUrl("javascript:AppJSBack(${jsString(failCallback)})") }
            }
        }
    }

    // ==================== 以下方法可被 WebView 直接调用(动态分发) ====================

    @JavascriptInterface
    fun backAction(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
        // Replies to no callback; only navigation or finishing happens.
        postWithCallbacks { goBack() }
    }

    @JavascriptInterface
    fun backRootAction(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        postWithCallbacks { backToRoot(callbackComplete) }
    }

    @JavascriptInterface
    fun callPhone(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
        val phoneNum = paramJson.getString("phoneNum")
        if (!TextUtils.isEmpty(phoneNum)) {
            requestPermission(phoneNum, "android.permission.CALL_PHONE")
        }
    }

    fun requestPermission(value: String?, vararg permission: String) {
    }

    @JavascriptInterface
    fun getAppToken(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        // The getters post because their reply helpers call loadUrl, and WebView methods must run
        // on the UI thread.
        postWithCallbacks { sendAppToken(callbackComplete) }
    }

    @JavascriptInterface
    fun getAppUserInfo(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        postWithCallbacks { sendAppUserInfo(callbackComplete) }
    }

    @JavascriptInterface
    fun getTopHeight(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        postWithCallbacks { sendTopHeight(callbackComplete) }
    }

    @JavascriptInterface
    fun hideLoading(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        postWithCallbacks { hideLoadingDeferred(callbackComplete) }
    }

    @JavascriptInterface
    fun jumpPage(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
        // Requires a non-empty url; a missing title defaults to the shown placeholder. Note the
        // extra key is "Title" here, while openRouter passes only "url". No callback reply is
        // sent.
        val title = paramJson.getString("title")
        val content = paramJson.getString("content")
        val url = paramJson.getString("url")
        if (url != null && url != "") {
            val pageTitle = if (title == null || title == "") "详情" else title
            val map = HashMap<String, String>()
            map.put("Title", pageTitle)
            map.put("content", content)
            map.put("url", url)
            val intent = Intent(activity, WebViewActivity::class.java)
            for (entry in map.entries) {
                intent.putExtra(entry.key, entry.value)
            }
            val currentActivity = activity
            if (currentActivity != null) {
                currentActivity.startActivity(intent)
            }
        }
    }

    @JavascriptInterface
    fun logOut(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
        // Replies to no callback.
        DriverSessionStore.logout()
    }

    @JavascriptInterface
    fun openRouter(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
        // An empty or missing link shows a failure toast and opens nothing; no JS callback is
        // fired either way.
        if (TextUtils.isEmpty(paramJson.getString("link"))) {
            ToastManager.getInstance().showToastText("打开失败")
            return
        }
        val map = HashMap<String, String?>()
        map.put("url", paramJson.getString("link"))
        val intent = Intent(activity, WebViewActivity::class.java)
        for (entry in map.entries) {
            intent.putExtra(entry.key, entry.value)
        }
        val currentActivity = activity
        if (currentActivity != null) {
            currentActivity.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun showLoading(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        postWithCallbacks { showLoadingDeferred(callbackComplete) }
    }

    @JavascriptInterface
    fun showToast(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        // The reply runs three UI loop turns later: this post, then the one in showToastDeferred,
        // then showToastNow.
        postWithCallbacks { showToastDeferred(paramJson, callbackComplete) }
    }

    @JavascriptInterface
    fun uploadPictures(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
    }

    @JavascriptInterface
    fun jumpAd(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
    }

    @JavascriptInterface
    fun jumpCXLB(paramJson: JSONObject, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
    }

    @JavascriptInterface
    fun thirdShare(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String?) {
    }

    // ==================== 工具方法 ====================

    /** 用 token 和时间戳生成加密串，并去掉其中的空白字符 */
    fun createSignedToken(): String {
        // Builds a JSON object of the stored token and the current millisecond timestamp, encrypts
        // it with the shared cipher, and strips whitespace. The timestamp makes each call's result
        // differ. Either !! throws a NullPointerException when no token is stored or no cipher
        // instance exists.
        val token = SharedPrefs.instance.getString("app_token")
        val timestamp = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map.put("token", token!!)
        map.put("timestamp", timestamp)
        val cipher = AesCipher.getInstance()!!
        val json = JsonUtils.toJson(map)
        val encrypted = cipher.encrypt(json)
        // \s* also matches empty spans, but replacing those with "" changes nothing, so the net
        // effect is removing every whitespace character.
        return Regex("\\s*").replace(encrypted, "")
    }

    @JavascriptInterface
    fun toFestivalDiscountActivity(paramJson: JSONObject?, callbackSuccess: String?, callbackFail: String?, callbackComplete: String) {
        // Only replies, after two nested posts plus the one in postInvokeCallback, through
        // invokeCallback's success-fail-complete order.
        postWithCallbacks { postInvokeCallback(callbackComplete) }
    }
}
