/*
 * Builds the login and version-check requests for the driver app and sends their results to a
 * LoginView. login chains two calls: it writes the token from the login response into
 * DriverSessionStore, then runs the driver-info request and passes its result to the view.
 * checkVersion sends a JSON body, hands the response body to the view and drops any error. Both
 * calls show the view's loading indicator on subscribe and hide it in doFinally.
 */
package app.order2

import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.VersionUpdateEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AppUtils
import com.draroza.library.utils.JsonRequestBodies
import com.draroza.library.utils.Logger
import com.draroza.library.utils.ParamMap
import com.draroza.library.utils.SharedPrefs
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DebugConfig
import app.common.DriverSessionStore
import app.view.LoginView
import com.blankj.utilcode.util.DeviceUtils

/** 登录页面控制器 */
class LoginPresenter2(private val mOrderApi: DriverApi, private val mView: LoginView) :
        BasePresenter() {
    /**
     * Collects the login form fields, device data and location data into a flat string map.
     * cityName falls back to "0" when no city_name is stored. lng and lat are null when
     * DriverSessionStore holds no location.
     */
    fun buildLoginParams(account: String, password: String): HashMap<String, String> {
        val params = ParamMap.Builder()
        // Logs the manufacturer, model, SDK, Android ID and the root, adb, tablet and emulator
        // flags for debugging. None of these DeviceUtils values go into the params.
        Logger.instance.logWithTag(
                DebugConfig.tags[2],
                "getLoginParams: 当前手机信息是：：：：${DeviceUtils.getManufacturer()}：：：${DeviceUtils.getModel()}+：：：：${DeviceUtils.getSDKVersionName()}：：：：${DeviceUtils.getSDKVersionCode()}：：：：${DeviceUtils.getAndroidID()}::::${DeviceUtils.isDeviceRooted()}::::${DeviceUtils.isAdbEnabled()}::::${DeviceUtils.isTablet()}::::${DeviceUtils.isEmulator()}"
        )
        params.put("account", account)
        params.put("password", password)
        params.put(
                "cityName",
                SharedPrefs.provider.orCreate.getStringWithDefault("city_name", "0")
        )
        params.put("adcode", DriverSessionStore.adCode)

        val longitude = DriverSessionStore.location?.longitude?.toString()
        params.put("lng", longitude)
        val latitude = DriverSessionStore.location?.latitude?.toString()
        params.put("lat", latitude)

        params.put("platForm", "android")
        params.put("version", AppUtils.getVersion())
        params.put("source", "1")
        params.put("systemNumber", "Android " + AppUtils.getSystemVersion())
        params.put("phoneName", AppUtils.getBrand() + " " + AppUtils.getModel())
        return params.build()
    }

    fun login() {
        // The token is stored inside flatMap before getDriverInfo is subscribed, so the
        // driver-info call runs only after the login call emits a result. Because doFinally sits
        // before flatMap, the loading view is hidden when the login call ends, not when the
        // driver-info call ends.
        requestManager.add(
                mOrderApi.login(buildLoginParams(mView.getPhone(), mView.getPassword()))
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onLoginStarted() }
                        .doFinally { onLoginFinished() }
                        .flatMap { loginEntity ->
                            DriverSessionStore.appToken = loginEntity.token
                            mOrderApi.getDriverInfo().compose(RxUtil.applySchedulers())
                        }
                        .subscribe { driverInfo -> onDriverInfoLoaded(driverInfo) }
        )
    }

    private fun onLoginStarted() {
        mView.showLoadingView("登录中")
    }

    private fun onLoginFinished() {
        mView.hideLoadingView()
    }

    private fun onDriverInfoLoaded(driverInfo: DriverInfoEntity) {
        mView.onDriverInfoLoaded(driverInfo)
    }

    fun checkVersion() {
        // The check-update body holds a fixed app type, platform and version number plus the
        // stored adcode. Errors are swallowed, so a failed check only hides the loading view.
        requestManager.add(
                mOrderApi.checkUpdate(
                                JsonRequestBodies.toJsonBody(
                                        hashMapOf(
                                                "appType" to "DRIVER",
                                                "platform" to "android",
                                                "versionNo" to 42,
                                                "adcode" to DriverSessionStore.adCode
                                        )
                                )
                        )
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onVersionStarted() }
                        .doFinally { onVersionFinished() }
                        .subscribe({ onVersionLoaded(it) }, { /* ignore version check error */})
        )
    }

    private fun onVersionStarted() {
        mView.showLoadingView()
    }

    private fun onVersionFinished() {
        mView.hideLoadingView()
    }

    /**
     * Retrofit's body() is null for an unsuccessful HTTP response, so the view receives null in
     * that case.
     */
    private fun onVersionLoaded(response: retrofit2.Response<VersionUpdateEntity>) {
        mView.onVersionLoaded(response.body())
    }
}
