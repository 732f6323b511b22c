package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.base.APP
import com.draroza.library.bean.DriverEntity
import com.draroza.library.network.RxUtil
import app.common.DriverSessionStore
import contract.LoginView
import device.DeviceUtils
import o5.b

class LoginPresenter(private val orderApi: DriverApi, private val view: LoginView) :
    BasePresenter() {
    /**
     * Device fields come from the application context, while mobile and smsCode are read from the
     * view each time this runs.
     */
    fun buildLoginParams(): HashMap<String, String> {
        val params: HashMap<String, String> = hashMapOf(
            "adcode" to DriverSessionStore.getAdCode(),
            "lat" to DriverSessionStore.getLocation()?.latitude.toString(),
            "lng" to DriverSessionStore.getLocation()?.longitude.toString(),
            "deviceType" to "1",
            "deviceToken" to DeviceUtils.getDeviceToken(APP.instance.applicationContext),
            "deviceVersion" to DeviceUtils.getDeviceVersion(),
            "appVersion" to "2.4.2",
            "mac" to DeviceUtils.getMacAddress(APP.instance.applicationContext),
            "mobile" to view.mobile,
            "smsCode" to view.smsCode,
            "type" to "3",
        )
        return params
    }

    fun login() {
        manager.b(orderApi.reqLogin(buildLoginParams())
                .d(RxUtil.applySchedulers())
                .l {
                    showLoginLoading(it)
                }
                .g { hideLoginLoading() }
                .M {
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
        view.onLoginSuccess(entity)
    }


    /**
     * Only the mobile number is sent; login later sends it again along with smsCode.
     */
    fun sendSmsCode() {
        manager.b(orderApi.reqSendSMSCode(view.mobile)
                .d(RxUtil.applySchedulers())
                .l {
                    showSmsLoading(it)
                }
                .g { hideSmsLoading() }
                .M {
                    onSmsSent(it)
                })
    }

    private fun showSmsLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideSmsLoading() {
        view.hideLoadingView()
    }

    private fun onSmsSent(s: String) {
        view.showSmsSent(s)
    }
}
