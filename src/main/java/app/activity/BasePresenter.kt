/*
 * Turns a failed request's throwable into one toast message after hiding the view's loading
 * indicator. Each branch picks its text from the error type. requestManager gives subclasses one
 * CompositeDisposable for their RxJava subscriptions.
 */
package app.activity

import com.google.gson.JsonSyntaxException
import com.draroza.library.network.RequestError
import com.draroza.library.utils.ToastManager
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BasePresenter {
    val requestManager = CompositeDisposable()

    fun handleError(throwable: Throwable, view: BaseView<*>) {
        // The indicator is hidden before the error is classified, so every branch leaves the
        // loading view dismissed.
        view.hideLoadingView()
        // The error is unwrapped one level, so a wrapper whose cause is UnknownHostException still
        // gets the network-failure text.
        val error = throwable.cause ?: throwable
        if (error is UnknownHostException) {
            ToastManager.getInstance().showToastText("访问网络失败，请检查网络状态")
        } else if (error is ConnectException || error is SocketTimeoutException) {
            ToastManager.getInstance().showToastText("访问网络超时，请检查您的网络状态")
        } else if (error is NumberFormatException || error is IllegalArgumentException || error is JsonSyntaxException) {
            // The exception message is appended to the text, and it shows as "null" when the error
            // has no message.
            ToastManager.getInstance().showToastText(("访问网络失败，数据解析错误`" + error.message))
        } else if (error is RequestError) {
            // A RequestError with a null msg falls back to the generic retry text.
            val msg = error.msg ?: "访问网络失败，请稍后重试"
            ToastManager.getInstance().showToastText(msg)
        } else if (error is HttpException) {
            ToastManager.getInstance().showToastText("访问网络失败，服务器错误")
        } else if (throwable.message == "timeout") {
            // This test reads the outer throwable's message, not the unwrapped cause, so it
            // matches only when that top-level message is exactly "timeout".
            ToastManager.getInstance().showToastText("访问网络失败，请求超时")
        } else {
            ToastManager.getInstance().showToastText("访问网络失败，请稍后重试")
        }
    }
}
