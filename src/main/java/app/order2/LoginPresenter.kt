/*
 * Drives SMS-code login in two steps. sendSmsCode asks the server to send a code to the view's
 * phone. login then posts that phone and code, plus location and device details from
 * buildLoginParams, and passes the returned driver to onVerifySuccess. Both calls show the loading
 * view on subscribe and hide it in doFinally.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.base.APP
import com.draroza.library.bean.DriverEntity
import com.draroza.library.network.RxUtil
import app.common.DriverSessionStore
import app.view.ForgetPwdCodeCheckView as LoginView
import device.DeviceUtils
import io.reactivex.disposables.Disposable as b

class LoginPresenter(private val orderApi: DriverApi, private val view: LoginView) :
    BasePresenter() {
    /**
     * Reads every value when called: adcode and coordinates come from DriverSessionStore, and
     * device token and MAC come through DeviceUtils with the application context. mobile and
     * smsCode come from the view; deviceType, appVersion and type are constants.
     */
    fun buildLoginParams(): HashMap<String, String> {
        val params: HashMap<String, String> = hashMapOf(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location.latitude.toString(),
            "lng" to DriverSessionStore.location.longitude.toString(),
            "deviceType" to "1",
            "deviceToken" to DeviceUtils.getDeviceToken(APP.app.applicationContext),
            "deviceVersion" to DeviceUtils.getDeviceVersion(),
            "appVersion" to "2.4.2",
            "mac" to DeviceUtils.getMacAddress(APP.app.applicationContext),
            "mobile" to view.getPhone(),
            "smsCode" to view.getCode2(),
            "type" to "3",
        )
        return params
    }

    fun login() {
        // buildLoginParams runs as the argument is evaluated, before subscription, so the request
        // carries the view's values at the moment login is called.
        requestManager.add(orderApi.checkSmsCode(buildLoginParams())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    showLoginLoading(it)
                }
                .doFinally { hideLoginLoading() }
                .subscribe {
                    onDriverLoaded(it)
                })
    }

    private fun showLoginLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideLoginLoading() {
        view.hideLoadingView()
    }

    private fun onDriverLoaded(entity: DriverEntity) {
        view.onVerifySuccess(entity)
    }


    fun sendSmsCode() {
        // getPhone is read once here, when the request is built, not when it is subscribed.
        requestManager.add(orderApi.reqSendSMSCode(view.getPhone())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    showSmsLoading(it)
                }
                .doFinally { hideSmsLoading() }
                .subscribe {
                    onSmsSent(it)
                })
    }

    private fun showSmsLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideSmsLoading() {
        view.hideLoadingView()
    }

    /**
     * The server's string reply is passed to onSendCode unchanged.
     */
    private fun onSmsSent(s: String) {
        view.onSendCode(s)
    }
}
