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

/** 登录页面控制器 */
class LoginPresenter2(private val mOrderApi: DriverApi, private val mView: LoginView) :
        BasePresenter() {
    /**
     * cityName falls back to "0" when no city is saved. With no location, lng and lat are passed
     * as null via the safe call, not as the string "null" that OrderStatusPresenter sends.
     */
    fun buildLoginParams(account: String, password: String): HashMap<String, String> {
        val params = ParamMap.Builder()
        Logger.instance.logWithTag(
                DebugConfig.tags[2],
                "getLoginParams: 当前手机信息是：：：：${o1.f_2.f()}：：：${o1.f_2.k()}+：：：：${o1.f_2.h()}：：：：${o1.f_2.i()}：：：：${o1.f_2.j()}::::${o1.f_2.e()}::::${o1.f_2.c()}::::${o1.f_2.d()}::::${o1.f_2.a(mView.getCurrentContext())}"
        )
        params.add("account", account)
        params.add("password", password)
        params.add(
                "cityName",
                SharedPrefs.provider.getInstance().getStringWithDefault("city_name", "0")
        )
        params.add("adcode", DriverSessionStore.adCode)

        val longitude = DriverSessionStore.location?.longitude?.toString()
        params.add("lng", longitude)
        val latitude = DriverSessionStore.location?.latitude?.toString()
        params.add("lat", latitude)

        // systemNumber reads like "Android 13", and phoneName joins brand and model with one
        // space.
        params.add("platForm", "android")
        params.add("version", AppUtils.getVersion())
        params.add("source", "1")
        params.add("systemNumber", "Android " + AppUtils.getSystemVersion())
        params.add("phoneName", AppUtils.getBrand() + " " + AppUtils.getModel())
        return params.build()
    }

    fun login() {
        // The token from login is written to DriverSessionStore before getDriverInfo is requested.
        // Anything reading appToken at that point therefore sees the new session.
        requestManager.b(
                mOrderApi.login(buildLoginParams(mView.getAccount(), mView.getPassword()))
                        .d(RxUtil.applySchedulers())
                        .l { onLoginStarted() }
                        .g { onLoginFinished() }
                        .s { loginEntity ->
                            DriverSessionStore.appToken = loginEntity.token
                            mOrderApi.getDriverInfo().d(RxUtil.applySchedulers())
                        }
                        .M { driverInfo -> onDriverInfoLoaded(driverInfo) }
        )
    }

    private fun onLoginStarted() {
        mView.showLoadingView("登录中")
    }

    private fun onLoginFinished() {
        mView.hideLoadingView()
    }

    private fun onDriverInfoLoaded(driverInfo: DriverInfoEntity) {
        mView.showDriverInfo(driverInfo)
    }

    fun checkVersion() {
        // versionNo is sent as a number while the other values are strings, so the JSON body mixes
        // types.
        requestManager.b(
                mOrderApi.checkUpdate(
                                JsonRequestBodies.instance.toJsonBody(
                                        hashMapOf(
                                                "appType" to "DRIVER",
                                                "platform" to "android",
                                                "versionNo" to 42,
                                                "adcode" to DriverSessionStore.adCode
                                        )
                                )
                        )
                        .d(RxUtil.applySchedulers())
                        .l { onVersionStarted() }
                        .g { onVersionFinished() }
                        .N({ onVersionLoaded(it) }, { /* ignore version check error */})
        )
    }

    private fun onVersionStarted() {
        mView.showLoadingView()
    }

    private fun onVersionFinished() {
        mView.hideLoadingView()
    }

    private fun onVersionLoaded(response: m8.t_2<VersionUpdateEntity>) {
        mView.showVersionUpdate(response.a())
    }
}
