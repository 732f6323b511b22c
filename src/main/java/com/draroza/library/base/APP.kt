/*
 * Application subclass that wires up process-wide services at startup and routes errors to the
 * user or to a log file. onCreate stores the singleton and installs the default font, toast
 * context, event bus, Dagger graph and storage folders. It starts the map, push, speech, analytics
 * and crash SDKs only if the driver has already agreed to the protocol; otherwise initSdks has to
 * be called once agreement is given. Undelivered RxJava errors become toasts through
 * handleRequestError. logCrash writes a device report, closes every activity and kills the
 * process, while the crash-report callback only writes the report. INSTANCE and appComponent are
 * lateinit, and reading them before onCreate throws UninitializedPropertyAccessException.
 */
package com.draroza.library.base

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Process

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.R
import com.draroza.library.network.RequestError
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.AppUtils
import com.draroza.library.utils.ForegroundTracker
import com.draroza.library.utils.StorageDirs
import com.draroza.library.utils.ToastManager
import com.draroza.library.utils.TtsManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport

import app.common.DriverSessionStore
import app.activity.ActivityStack

import component.AppComponent
import di.BaseAppModule
import di.DaggerAppComponent

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.File
import java.io.FileWriter
import java.lang.reflect.Field
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

import retrofit2.HttpException

import com.blankj.utilcode.util.NetworkUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout

import receiver.NetworkReceiver
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import io.reactivex.plugins.RxJavaPlugins

/**
 * Implementing CameraXConfig.Provider lets CameraX take its configuration from getCameraXConfig
 * instead of needing its own initialization.
 */
class APP : Application(), CameraXConfig.Provider {
    /**
     * Held so that unregisterNetworkReceiver can find the registered instance; it is null before
     * registration and after unregistering.
     */
    var networkReceiver: NetworkReceiver? = null
    companion object {
        private lateinit var INSTANCE: APP
        lateinit var appComponent: AppComponent
        /**
         * getInstance, app and get all return the same INSTANCE field, so they can be used
         * interchangeably.
         */
        fun getInstance(): APP {
            return INSTANCE
        }
        val app: APP get() = INSTANCE
        fun get(): APP = INSTANCE
        fun appComponent(): AppComponent = appComponent

        /**
         * Runs when the APP class is initialized, so the header and footer creators are already
         * set before any SmartRefreshLayout is built.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                ClassicsHeader(context)
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }

        // 记录日志
        fun logCrash(app: APP, log: String) {
            // saveErrorLog ends by killing the process, so code after a logCrash call should not
            // be expected to run.
            app.saveErrorLog(log)
        }

        /**
         * Shows nothing at all while the device is offline. Otherwise it picks a toast text from
         * the error's type.
         */
        fun handleRequestError(app: APP, throwable: Throwable) {
            if (NetworkUtils.isConnected()) {
                // The check unwraps one level. For example, a RuntimeException wrapping an
                // UnknownHostException is matched as UnknownHostException; if there is no cause,
                // the throwable itself is used.
                val cause = throwable.cause ?: throwable
                when (cause) {
                    is UnknownHostException -> {
                        ToastManager.getInstance().showToastText("访问网络失败，请检查网络状态")
                    }

                    is ConnectException, is SocketTimeoutException -> {
                        ToastManager.getInstance().showToastText("访问网络超时，请检查您的网络状态")
                    }

                    is NumberFormatException, is IllegalArgumentException, is JsonSyntaxException -> {
                        ToastManager.getInstance()
                            .showToastText("访问网络失败，数据解析错误`${cause.message}")
                    }

                    is RequestError -> {
                        // A null msg falls back to the generic retry text.
                        ToastManager.getInstance().showToastText(cause.msg ?: "访问网络失败，请稍后重试")
                    }

                    is HttpException -> {
                        ToastManager.getInstance().showToastText("访问网络失败，服务器错误")
                    }

                    else -> {
                        // This branch looks at the outer throwable's message, not the unwrapped
                        // cause. "timeout" must match exactly, and a message containing
                        // "BinderProxy" gets no toast.
                        if (throwable.message == "timeout") {
                            ToastManager.getInstance().showToastText("访问网络失败，请求超时")
                        } else if (throwable.message?.contains("BinderProxy") == true) {
                        } else {
                            ToastManager.getInstance().showToastText("访问网络失败，请稍后重试")
                        }
                    }
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Installs the secondary dex files before super and before any other app class is loaded
        // from them.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }


    override fun onCreate() {
        super.onCreate()
        // Set first so that every later step in onCreate, and getInstance, sees the instance.
        INSTANCE = this
        // Views take the default font from this path unless their fontPath attribute names another
        // one.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/pingfang_normal.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        // Must come before anything can show a toast, including handleRequestError.
        ToastManager.setAppContext(this)
        // 初始化 LiveEventBus

        initLiveEventBus()
        // Builds the Dagger graph before the SDK and receiver setup below.
        initAppComponent()
        StorageDirs.initDirs(this)
        // Turns collection off until consent is given; initThirdPartyServices switches it back on.
        JCollectionAuth.setAuth(this, false)
        // Without prior agreement no third-party SDK starts here, and initSdks must be called
        // after the user agrees.
        if (DriverSessionStore.getIsAgreeProtocol()) {
            initSdks()
        }
        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler, which crashes the app. Here they become toasts instead.
        initRxErrorHandler()
        // Initializes the utility library that NetworkUtils.isConnected depends on in
        // handleRequestError.
        Utils.init(this)
        registerNetworkReceiver()

    }

    override fun onTerminate() {
        // onTerminate is not called on real devices, so in practice the receiver stays registered
        // for the life of the process.
        super.onTerminate()
        // 取消网络监听注册
        unregisterNetworkReceiver()
    }

    fun initCrashReport() {
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(applicationContext)
        // The callback writes the local log file and hands the stack trace back to the crash
        // reporter.
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): MutableMap<String, String> {
                // Writes the log file without ending the process.
                writeErrorLog(errorStack)
                // A single "Key" entry carrying the full stack is attached to the report.
                val map: MutableMap<String, String> = LinkedHashMap()
                map["Key"] = errorStack
                return map
            }

            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): ByteArray? {
                try {
                    // A fixed payload is sent as extra data; if encoding fails, null is returned.
                    return "Extra data.".toByteArray(charset("UTF-8"))
                } catch (e: java.lang.Exception) {
                }
                return null
            }
        })

        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        // Each comparison tests the literal "4", so none of the first three matches and env is
        // "ol". The app version reported is therefore "ol " followed by the version name.
        var env =
            if ("4" == "1") "dev" else if ("4" == "2") "uat" else if ("4" == "3") "oldol" else "ol"
        CrashReport.setAppVersion(applicationContext, env + " " + AppUtils.getVersionName())
        // The user id is set only when both driverInfo and its mobile are non-null.
        DriverSessionStore.driverInfo?.let {
            it.mobile?.let { mobile -> CrashReport.setUserId(mobile) }
        }
    }


    fun initAppComponent() {
        // BaseAppModule receives this Application so the graph can provide it.
        appComponent = DaggerAppComponent.builder().baseAppModule(BaseAppModule(this)).build()
        appComponent.inject(this)
    }


    /**
     * Marks the privacy notice as shown and agreed for each of the three AMap modules, because
     * maps, search services and location are configured separately.
     */
    fun initMapPrivacy() {
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    fun initThirdPartyServices() {
        // Turns collection back on after the false set in onCreate, before JPush starts.
        JCollectionAuth.setAuth(this, true)
        JPushInterface.init(this)
        AnalyticsUtils.init()
    }

    fun initLiveEventBus() {
        // autoClear drops an event's data once it has no observers. Making observers always active
        // delivers events to screens that are paused.
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
    }

    fun initSdks() {
        // Repeats the agreement check so that callers outside onCreate get the same guard.
        if (DriverSessionStore.getIsAgreeProtocol()) {
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
            TtsManager.init(this, resources.getString(R.string.xunfei_key))
            initMapPrivacy()
            initThirdPartyServices();
            // 初始化Bugly
            initCrashReport();
            // install can return null, in which case no background listener is attached.
            val foregroundTracker = ForegroundTracker.Installer().install(this)
            if (foregroundTracker != null) {
                foregroundTracker.setListener(BackgroundCallback())
            }
        }
    }

    /**
     * Shows a toast, writes the report, waits one second so the toast can appear, then finishes
     * all activities and kills the process.
     */
    fun saveErrorLog(ep: String) {
        ToastManager.getInstance().showToastText("报错了")
        writeErrorLog(ep)
        try {
            Thread.sleep(1000);
        } catch (e: InterruptedException) {
            e.printStackTrace();
        }

        //关闭掉所有Activity
        ActivityStack.finishAllActivities();
        //杀死进程
        Process.killProcess(Process.myPid());
    }

    /**
     * The report holds the version name, then every declared field of Build read by reflection,
     * then the given text. Any exception along the way drops the whole report.
     */
    private fun writeErrorLog(ep: String) {
        //收集设备参数信息
        val sb = StringBuilder()
        val manager: PackageManager = applicationContext.packageManager
        val info: PackageInfo?
        try {
            info = manager.getPackageInfo(applicationContext.packageName, 0)
            sb.append("程序的版本号为" + info.versionName)
            sb.append("\n")
            val fields: Array<Field> = Build::class.java.declaredFields
            for (i in fields.indices) {
                // The fields are read with get(null) because the Build fields are read as static,
                // and isAccessible allows non-public ones to be read.
                fields[i].isAccessible = true
                sb.append(fields[i].name + " = ")
                sb.append(fields[i].get(null).toString())
                sb.append("\n")
            }
            sb.append(ep)

            //保存文件

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
                val dir = File(StorageDirs.errorDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The timestamp has one-second resolution, so two reports in the same second use
                // the same name, and FileWriter overwrites the first.
                val time = SimpleDateFormat("yyMMddHHmmss").format(Date())
                val logPath = File(StorageDirs.errorDir + "/" + "error_log_" + time + ".txt")
                val fw = FileWriter(logPath)
                fw.write(sb.toString())
                fw.close()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initRxErrorHandler() {
        // Every error RxJava could not deliver ends here and at most produces a toast.
        RxJavaPlugins.setErrorHandler {
            handleRequestError(this, throwable = it)
        }
    }

    fun registerNetworkReceiver() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver = NetworkReceiver()
        registerReceiver(networkReceiver, filter)
    }


    fun unregisterNetworkReceiver() {
        // Setting the field to null makes a second call do nothing, so the receiver is never
        // unregistered twice.
        networkReceiver?.let {
            unregisterReceiver(it)
            networkReceiver = null
        }
    }

    /**
     * onForeground does nothing. Each move to the background posts true on the "background_status"
     * channel.
     */
    class BackgroundCallback : ForegroundTracker.ForegroundListener {
        override fun onForeground() {}

        override fun onBackground() {
            LiveEventBus
                .get<Boolean>("background_status")
                .post(true);
        }

    }
}
