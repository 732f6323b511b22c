/*
 * Runs the check as a chain of handler posts on the main looper. startCheck clears the last run
 * and posts the network step. Each step records its result, sets its status row and posts the next
 * step one STEP_DELAY later. The last step posts finish, which picks the result screen. errors and
 * modes are shared by all steps and reset at each start, and stopCheck drops any pending step.
 */
package app.order2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import com.draroza.driverclient.R
import com.draroza.library.bean.CheckResultEntity
import com.draroza.library.bean.ListeningInfoEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.CalendarDate
import contract.ListeningCheckView

/**
 * The four-step listening check: network, location, duty status and the listening setting (read from
 * the server), one step a second. Every failed step becomes a CheckResultEntity; with none, the
 * driver's listening modes are shown.
 */
class ListeningCheckPresenter(
    private val mOrderApi: DriverApi,
    private val mView: ListeningCheckView
) : BasePresenter() {

    /**
     * A main-looper handler, so every step and every view call runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val errors = mutableListOf<CheckResultEntity>()
    private var modes: List<String>? = null

    fun startCheck() {
        // Cancels any run already in progress, so starting twice does not leave two chains adding
        // to the same error list.
        stopSteps()
        errors.clear()
        modes = null
        mView.resetUi()
        // Even the first step waits: network runs at 1 s, location at 2 s, duty at 3 s, then the
        // server request; finish runs 1 s after its reply.
        handler.postDelayed({ checkNetwork() }, STEP_DELAY)
    }

    fun stopCheck() {
        stopSteps()
        mView.showCheckStopped()
    }

    private fun stopSteps() {
        handler.removeCallbacksAndMessages(null)
        requestManager.clear()
    }

    private fun checkNetwork() {
        val cm = context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as abnormal, the same as a network that
        // exists but is not connected.
        val normal = cm.activeNetworkInfo?.isConnected == true
        if (!normal) errors.add(CheckResultEntity("网络连接异常", "请检查手机网络是否连接"))
        mView.setStatus1(if (normal) R.string.check_status_normal else R.string.check_status_abnormal, normal)
        next { mView.showChecking2(); checkLocation() }
    }

    private fun checkLocation() {
        val granted = ContextCompat.checkSelfPermission(context(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val lm = context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as enabled if either the GPS or the network provider is on.
        val enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Records at most one location error. A missing permission takes priority, so a provider
        // that is also off is not reported in that case.
        if (!granted) {
            errors.add(CheckResultEntity("定位权限未开启", "请在系统设置中允许应用获取位置信息"))
        } else if (!enabled) {
            errors.add(CheckResultEntity("定位服务未开启", "请在系统设置中打开定位服务"))
        }
        // The status is abnormal in both cases, for example when permission is granted but both
        // providers are off.
        val normal = granted && enabled
        mView.setStatus2(if (normal) R.string.check_status_normal else R.string.check_status_abnormal, normal)
        next { mView.showChecking3(); checkDuty() }
    }

    private fun checkDuty() {
        // Read from the session store when this step runs, not when the check started.
        val normal = DriverSessionStore.isDutyStatus
        if (!normal) errors.add(CheckResultEntity("当前未出车", "请在首页点击出车后再听单"))
        mView.setStatus3(if (normal) R.string.check_status_normal else R.string.check_status_abnormal, normal)
        next { mView.showChecking4(); checkListening() }
    }

    private fun checkListening() {
        // Success and failure both post finish one second later. On success, modes becomes the
        // mode line followed by zero or one appointment line.
        requestManager.add(mOrderApi.reqListeningInfo()
            .compose(RxUtil.applySchedulers())
            .subscribe({ info: ListeningInfoEntity ->
                modes = listOf(modeText(DriverSessionStore.listeningMode)) + timeText(info)
                mView.setStatus4(R.string.check_status_normal, true)
                next { finish() }
            }, {
                // A failed request adds its own error, so finish shows the error list even if the
                // first three steps passed.
                errors.add(CheckResultEntity("听单设置获取失败", "请检查网络后重新检测"))
                mView.setStatus4(R.string.check_status_abnormal, false)
                next { finish() }
            }))
    }

    private fun finish() {
        // toList hands the view a copy, so the next startCheck clearing errors does not alter a
        // list already shown.
        if (errors.isEmpty()) mView.showNormalResult(modes) else mView.showCheckResult(errors.toList())
    }

    /**
     * Values 2 and 3 each get their own line; any other value, 0 and 1 included, falls to the
     * default line.
     */
    private fun modeText(mode: Int): String = when (mode) {
        2 -> "听单模式：只听实时订单"
        3 -> "听单模式：只听预约订单"
        else -> "听单模式：收听全部订单"
    }

    /**
     * Gives an empty list if either end is null or empty, so modes then holds only the mode line.
     * Otherwise it gives a single line with both ends formatted by dayHour.
     */
    private fun timeText(info: ListeningInfoEntity): List<String> =
        if (info.appointTimeStart.isNullOrEmpty() || info.appointTimeEnd.isNullOrEmpty()) emptyList()
        else listOf("预约时段：${dayHour(info.appointTimeStart)} - ${dayHour(info.appointTimeEnd)}")

    /** An appointment time (epoch millis, as the setting screen saves it) the way that screen shows it: "17日12时". */
    private fun dayHour(millis: String): String = CalendarDate.fromMillis(millis.toLong()).formatDayHour()

    /**
     * Every step change goes through this handler, so removeCallbacksAndMessages(null) in
     * stopSteps drops whichever step is waiting.
     */
    private fun next(step: () -> Unit) {
        handler.postDelayed(step, STEP_DELAY)
    }

    /**
     * The view supplies the context for each system-service and permission lookup.
     */
    private fun context(): Context = mView.getCurrentContext()

    companion object {
        // One second between steps, in milliseconds.
        private const val STEP_DELAY = 1000L
    }
}
