/*
 * Settings screen for the driver: buttons lead to a logout confirmation, password change,
 * order-reminder settings and the about page, and a switch stores the order-broadcast flag in
 * DriverSessionStore. The version check posts to the update API. A reply newer than 42 stores the
 * download URL and opens the update dialog. That dialog's OK button asks for storage permission,
 * downloads the APK with progress shown in the dialog and hands the finished file to ApkInstaller.
 * The check's subscription lives in disposables and is cleared when the activity is destroyed.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import app.activity.BaseActivity
import app.activity.DriverApi
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.dialog.ConfirmDialog
import app.dialog.ProgressDialog as UpdateDialog
import app.imagepicker.ApkInstaller
import com.draroza.driverclient.R
import com.draroza.library.AppPage as AnalyticsEvent
import com.draroza.library.base.APP
import com.draroza.library.bean.VersionUpdateEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.DownloadManager as ApkDownloader
import com.draroza.library.utils.Logger
import io.reactivex.disposables.CompositeDisposable
import com.draroza.library.utils.JsonRequestBodies
import com.draroza.library.utils.ToastManager
import com.draroza.library.widget.SwitchView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

class SettingActivity : BaseActivity() {

    /**
     * Holds the version-check subscription so onDestroy can clear it and a late reply is not
     * handled by a destroyed screen.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in initData; checkVersion reads it, so calling checkVersion before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOrderApi: DriverApi
    /**
     * Set by handleVersion from the server reply; stays empty when the reply has no URL, which the
     * OK handler in showUpdateDialog checks before downloading.
     */
    private var downloadUrl = ""

    override fun initView() {
        setContentView(R.layout.activity_setting)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        // 退出
        findViewById<RTextView>(R.id.tv_login_out).setOnClickListener {
            // obtain may return null, in which case the safe calls skip showing anything; logout
            // runs only from the confirm button.
            ConfirmDialog.obtain(this)
                ?.setTitleText("是否退出登录")
                ?.setHeaderVisible(false)
                ?.setConfirmListener { DriverSessionStore.logout() }
                ?.showCentered()
        }
        // 修改密码
        findViewById<RTextView>(R.id.tv_modify_pwd).setOnClickListener {
            ModifyPwdActivity.start(this)
        }

        //接单广播
        findViewById<SwitchView>(R.id.sw_order).setOnSelectListener({ selected ->
            if (selected) {
                // The selected state is saved at once, so initData can restore it on the next
                // visit.
                DriverSessionStore.setOrderSwitchOn(true)
            } else {
                DriverSessionStore.setOrderSwitchOn(false)
            }
        })
        // 接单提醒设置
        findViewById<RLinearLayout>(R.id.rl_set_order).setOnClickListener {
            AnalyticsUtils.onEvent(AnalyticsEvent.APP_BROADCAST_SET.name)
            OrderReportSettingActivity.start(this)
        }

        //检测版本
        findViewById<RTextView>(R.id.tv_check_version).setOnClickListener {
            checkVersion()
        }

        //关于我们
        findViewById<RTextView>(R.id.tv_about).setOnClickListener {
            AnalyticsUtils.onEvent(AnalyticsEvent.APP_ABOUT.name)
            AboutActivity.start(this)
        }

    }

    override fun initData() {
        mOrderApi = APP.appComponent().getOrderApi()
        // Restores the switch from the flag written by its listener in initListener.
        findViewById<SwitchView>(R.id.sw_order).isSelected = DriverSessionStore.isOrderSwitchOn()
    }

    //检测版本
    fun checkVersion() {
        // The request reports this build as version 42, and handleVersion compares the reply
        // against the same number.
        val params = hashMapOf(
            "appType" to "DRIVER",
            "platform" to "android",
            "versionNo" to 42,
            "adcode" to DriverSessionStore.adCode
        )
        // The loading view shows on subscribe and hides in doFinally on success and error alike;
        // any error only shows the network toast.
        disposables.add(
            mOrderApi.checkUpdate(JsonRequestBodies.toJsonBody(params))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    showLoadingView()
                }
                .doFinally {
                    hideLoadingView()
                }
                .subscribe({
                    handleVersion(it.body())
                }, {
                    ToastManager.getInstance().showToastText("网络出错，请稍后再试!")
                })
        )
    }

    fun handleVersion(data: VersionUpdateEntity?) {
        // A missing reply or versionNo counts as 0, so a reply of 43 opens the dialog while 42, 0
        // or null gives the up-to-date toast.
        if ((data?.versionNo ?: 0) > 42) {
            downloadUrl = data?.downloadUrl ?: ""
            // forceUpdate false passes false to showUpdateDialog; true or a missing value passes
            // true.
            if (!(data?.forceUpdate ?: true)) showUpdateDialog(false) else showUpdateDialog(true)
        } else {
            ToastManager.getInstance().showToastText("当前版本已是最新版本")
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun downloadApk() {
        // The installer is prepared and the dialog buttons are disabled and switched to loading
        // before the download starts.
        ApkInstaller.prepare()
        UpdateDialog.obtain(this).disableButtons()
        UpdateDialog.obtain(this).showLoading()
        val downloader = ApkDownloader.getInstance()
        // The downloader is reset and given a fresh listener before each download.
        downloader.reset()
        downloader.setListener(object : ApkDownloader.Listener {
            override fun onComplete(filePath: String?) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载已完成：：：：：：${filePath}")
                // On completion the dialog is dismissed, and the APK is passed to the installer
                // only when a path is reported; both steps use the application context.
                UpdateDialog.obtain(APP.get().applicationContext).dismiss()
                filePath?.let { ApkInstaller.install(APP.get().applicationContext, it) }
            }

            override fun onProgress(progress: Int) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载进度：：：${progress}")
                // Each progress value is pushed to the dialog obtained for the current context.
                UpdateDialog.obtain(this@SettingActivity.getCurrentContext()).updateProgress(progress)
            }
        })
        downloader.download(downloadUrl, DriverSessionStore.apkPath)
    }

    /**
     * isShowRefuse goes straight to setOkVisible.
     */
    fun showUpdateDialog(isShowRefuse: Boolean) {
        UpdateDialog.obtain(this).setOkVisible(isShowRefuse)
            .setOkListener {
                // Rapid repeat taps are ignored; otherwise storage permission is requested, and
                // the download starts only if it is granted and a URL was received.
                if (isDoubleClick) return@setOkListener
                requestStoragePermission { granted ->
                    if (granted) {
                        if (downloadUrl.isEmpty()) {
                            toast("获取链接失败,请稍后重试")
                            return@requestStoragePermission
                        }
                        downloadApk()
                    } else {
                        toast("缺少读写权限")
                    }
                }
            }
            .showDelayed()
        // permissionGranted is set true once the dialog is shown and reset to false when it is
        // dismissed.
        UpdateDialog.obtain(this).setOnDismissListener { DriverSessionStore.permissionGranted = false }
        DriverSessionStore.permissionGranted = true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
