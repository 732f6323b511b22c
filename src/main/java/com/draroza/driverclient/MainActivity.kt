/*
 * Hosts the driver's main screen, a three-tab pager above a duty panel, and starts and stops the
 * injected OrderSocketPresenter's background jobs with the activity lifecycle. The presenter
 * answers through the MainView callbacks, which write driver data to DriverSessionStore, show
 * announcements, open order pop-ups and offer updates. DriverSessionStore.permissionGranted is
 * shared state: the health-upload and update dialogs set it, and while it is true onResume skips
 * restarting polling.
 */
package com.draroza.driverclient

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.activity.BaseActivity
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.dialog.DriverHealthDialog
import app.dialog.ProgressDialog
import app.imagepicker.ApkInstaller
import app.imagepicker.ImagePickerHelper
import app.injection.MainComponent as DaggerMainComponent
import app.injection.MainModule as HViewHolder
import app.network.NetworkUtils
import app.order2.OrderSocketPresenter
import app.view.MainView
import cn.jpush.android.api.JPushInterface
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.activity.NoticeActivity
import com.draroza.driverclient.activity.OrderPopActivity
import com.draroza.driverclient.fragment.DutyFragment
import com.draroza.driverclient.fragment.HomeFragment
import com.draroza.driverclient.fragment.MineFragment
import com.draroza.driverclient.fragment.OrderListFragment
import com.draroza.library.AppPage
import com.draroza.library.base.APP
import com.draroza.library.bean.AnnouncementEntity
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.VersionUpdateEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.DownloadManager
import com.draroza.library.utils.LocationTracker
import com.draroza.library.utils.Logger
import com.draroza.library.utils.TtsManager
import com.rxjava.rxlife.life
import com.sunfusheng.marqueeview.MarqueeView
import com.tencent.bugly.crashreport.CrashReport
import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable as o_2

class MainActivity : BaseActivity(), MainView {
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Lateinit and filled by the Dagger injection in initView; reading it before that throws.
     */
    @Inject
    lateinit var presenter: OrderSocketPresenter

    override var imagePath = ""
    /**
     * Its size, three, sets the pager's item count; MainPagerAdapter creates new fragment
     * instances rather than returning these.
     */
    private val fragments = listOf(
        MineFragment.newInstance(),
        HomeFragment.newInstance(),
        OrderListFragment.newInstance()
    )
    /**
     * Titles for positions 0 to 2; the when matches the constant "4", so the else branch applies
     * and the middle title gets no suffix.
     */
    private val tabTitles = listOf(
        "我的",
        "星途专车" + when ("4") {
            "1" -> "(dev)"
            "2" -> "(uat)"
            "3" -> "(oldol)"
            else -> ""
        },
        "订单"
    )
    /**
     * Created on first access; its upload button opens the image source chooser and its commit
     * button asks the presenter to upload the picture.
     */
    private val uploadDialog: DriverHealthDialog by lazy {
        DriverHealthDialog(appContext).apply {
            setUploadListener {
                pickImage()
            }
            setCommitListener {
                presenter.uploadPicture()
            }
        }
    }
    /**
     * Mirrors the last send_location event; onResume restarts order polling only while it is true.
     */
    private var locationEnabled = false
    /**
     * Kept so a marquee tap can hand the full entities, not just titles, to NoticeActivity.
     */
    private var announcements: ArrayList<AnnouncementEntity>? = null

    /**
     * presenter is usable only after the injection in this method has run.
     */
    override fun initView() {
        setContentView(R.layout.activity_main)

        //注入
        DaggerMainComponent.builder()
            .setAppComponent(APP.appComponent)
            .setMainModule(HViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
        findViewById<FrameLayout>(R.id.fl_duty).addNavigationBarBottomPadding()
    }

    override fun initData() {
        // Registers the stored user id as the push alias with sequence 0, then logs the alias and
        // registration ID under tag index 6.
        JPushInterface.setAlias(this, 0, DriverSessionStore.userId)
        Logger.logWithTag(AppConfig.allTagList[6], "Alias" + DriverSessionStore.userId)
        Logger.logWithTag(AppConfig.allTagList[6], "RegistrationID" + JPushInterface.getRegistrationID(this))
        presenter.observeEvents(this)
        observeLocationSetting()
        addFragment(DutyFragment.newInstance(), R.id.fl_duty)
        //开启定位
        LocationTracker.start()

        //检测链接
        startConnectivityPolling()
        // The crash reporter's user id is the driver's mobile, set only when driver info and its
        // mobile are both non-null.
        DriverSessionStore.driverInfo?.mobile?.let {
            CrashReport.setUserId(it)
        }
        //订单相关
        findViewById<ViewPager2>(R.id.viewPager).adapter = MainPagerAdapter(this)

        // For each position the mediator sets the title from tabTitles and also scrolls the pager
        // to that tab.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewPager)) { tab, position ->
            tab.text = tabTitles[position]
            val textView = tab.view.getChildAt(1) as TextView

            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, true)
        }.attach()

        // Opens on position 1, the HomeFragment tab.
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1)
        findViewById<ImageView>(R.id.noticeClose).setOnClickListener {
            findViewById<LinearLayout>(R.id.noticeLayout).setVisibility(View.GONE)
        }
        // Any marquee item logs the notice analytics event and opens NoticeActivity with the whole
        // stored list.
        findViewById<MarqueeView>(R.id.noticeMarquee).setOnItemClickListener { position, textView ->
            AnalyticsUtils.onEvent(AppPage.APP_NOTICE.name)
            NoticeActivity.start(this, announcements)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on only when the stored setting asks for it; onPause clears the flag.
        if (DriverSessionStore.isScreenOnStatus) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        DriverSessionStore.foregroundMode = true

        // The first resume posts an empty home_order_status event, starts order polling only if
        // location sending is on, starts driver-info polling, checks the version and loads the
        // order list.
        if (firstResume) {
            LiveEventBus.get<String>("home_order_status").post("")
            if (locationEnabled) {
                presenter.startOrderPolling()
            }
            presenter.startDriverInfoPolling()
            presenter.checkVersion()
            presenter.loadOrderList()
            firstResume = false
        } else {
            // Later resumes repeat these steps except loading the order list, and only while
            // permissionGranted is false.
            if (!DriverSessionStore.permissionGranted) {
                LiveEventBus.get<String>("home_order_status").post("")
                if (locationEnabled) {
                    presenter.startOrderPolling()
                }
                presenter.startDriverInfoPolling()
                presenter.checkVersion()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        DriverSessionStore.foregroundMode = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location tracking and the presenter's heartbeat, timeout checker, location upload,
        // order polling and driver-info polling, and releases it.
        LocationTracker.stop()
        presenter.stopHeartbeatSender()
        presenter.stopTimeoutChecker()
        presenter.stopLocationUpload()
        presenter.release()
        presenter.stopOrderPolling()
        presenter.stopDriverInfoPolling()
    }

    override fun onDriverInfoLoaded(driverInfo: DriverInfoEntity?) {
        // A null driverInfo clears these stored fields, with depend falling back to 0.
        DriverSessionStore.driverInfo = driverInfo
        DriverSessionStore.userId = driverInfo?.uuid
        DriverSessionStore.depend = driverInfo?.depend ?: 0
        DriverSessionStore.fleetUuid = driverInfo?.fleetUuid
        DriverSessionStore.vehicleTypeId = driverInfo?.vehLvUuid
        DriverSessionStore.vehicleId = driverInfo?.vehicleUuid
        // Status 6, for any mobile but the excluded number, shows the health upload dialog and
        // sets permissionGranted, so resumes skip restarting polling until onUploadSuccess clears
        // it.
        if (DriverSessionStore.driverInfo?.status == 6 && driverInfo?.mobile != "19900000000") {
            uploadDialog.showDelayed()
            DriverSessionStore.permissionGranted = true
        }

    }

    override fun onAnnouncements(announcementEntities: Collection<AnnouncementEntity>?) {
        // A null collection changes nothing; otherwise titles feed the marquee and the entities
        // are copied into announcements.
        announcementEntities?.let { entities ->
            val messages = entities.map { entity ->
                entity.title
            }.toMutableList()
            announcements = ArrayList()
            entities.forEach { it ->
                announcements?.add(it)
            }
            // An empty collection hides the notice bar, though the empty list is still stored.
            if (messages.size > 0) {
                findViewById<MarqueeView>(R.id.noticeMarquee).startWithList(messages)
                findViewById<LinearLayout>(R.id.noticeLayout).setVisibility(View.VISIBLE)
            } else {
                findViewById<LinearLayout>(R.id.noticeLayout).setVisibility(View.GONE)
            }
        }
    }

    override fun onUploadSuccess() {
        uploadDialog.dismiss()
        // Clearing the flag lets the next onResume restart polling; the spoken message tells the
        // driver they can take orders.
        DriverSessionStore.permissionGranted = false

        TtsManager.speak("上传成功，您可正常接单了")
    }

    override fun onOrderPop(
        orderId: Int?,
        isDistribute: Boolean,
        isRedistribute: Boolean,
        loops: Int?,
        loopCnt: Int?
    ) {
        // orderId is passed as text, so a null id arrives as the string "null".
        OrderPopActivity.start(this, orderId.toString(), isDistribute, isRedistribute, loops, loopCnt)
    }

    @SuppressLint("CheckResult")
    private fun startConnectivityPolling() {
        // Ticks first after 500 ms and then every 1500 ms on the schedulers RxUtil supplies, bound
        // to this activity by life(this).
        o_2.interval(500, 1500, TimeUnit.MILLISECONDS)
            .map { l: Long -> l + 1L }
            .compose(RxUtil.applySchedulers())
            .life(this)
            .subscribe {
                // Each tick shows the no-network view when offline and posts the current state as
                // an isconnect event.
                findViewById<View>(R.id.nonetword).visibility = if (NetworkUtils.isNetworkConnected(this)) View.GONE else View.VISIBLE
                LiveEventBus.get<Boolean>("isconnect").post(NetworkUtils.isNetworkConnected(this))
            }
    }

    /**
     * 定位开关监听事件
     */
    private fun observeLocationSetting() {
        // true starts location upload, heartbeat, timeout checker and order polling; false stops
        // those four; null matches neither branch and changes nothing.
        LiveEventBus.get("send_location", Boolean::class.java).observe(this) {
            if (true == it) {
                locationEnabled = true
                //上传司机坐标
                presenter.startLocationUpload()
                //开线程心跳
                presenter.startHeartbeatSender()
                presenter.startTimeoutChecker()
                //开启 订单消息 播报线程
                presenter.startOrderPolling()
            } else if (false == it) {
                locationEnabled = false
                presenter.stopLocationUpload()
                presenter.stopTimeoutChecker()
                presenter.stopHeartbeatSender()
                presenter.stopOrderPolling()
            }
        }
    }

    private var firstResume = true

    private fun pickImage() {
        // Stores the chosen path in imagePath, shows it in the health dialog and enables its
        // commit button.
        ImagePickerHelper.showSourceChooser(this) { path ->
            imagePath = path
            uploadDialog.loadImage(path).enableCommit()
        }
    }

    /**
     * Set by onVersionLoaded; when empty, the update button shows an error toast instead of
     * downloading.
     */
    private var downloadUrl: String = ""
    private fun startUpdateDownload() {
        // The progress dialog switches to loading with its buttons disabled before the download
        // starts, then shows each progress value.
        ApkInstaller.prepare()
        ProgressDialog.Factory.obtain(this).disableButtons()
        ProgressDialog.Factory.obtain(this).showLoading()
        val mgr = DownloadManager.getInstance()
        mgr.initialize()

        mgr.setListener(object : DownloadManager.ProgressListener {
            override fun onProgress(progress: Int) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载进度：：：$progress")
                ProgressDialog.Factory.obtain(getCurrentContext()).updateProgress(progress)
            }

            // On finish the dialog is dismissed and, if a file path came back, the installer opens
            // it.
            override fun onFinished(file: String?) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载已完成：：：：：：$file")
                ProgressDialog.Factory.obtain(APP.get().applicationContext).dismiss()
                file?.let {
                    ApkInstaller.install(APP.get().applicationContext, file)
                }
            }
        })

        mgr.startDownload(downloadUrl, DriverSessionStore.apkPath)
    }

    override fun onVersionLoaded(entity: VersionUpdateEntity?) {
        // A null entity or version counts as 0, so nothing shows; for example version 43 exceeds
        // 42 and opens the dialog.
        var version = entity?.versionNo ?: 0
        //版本的判断条件
        val currentVersion = 42
        if (version > currentVersion) {
            this.downloadUrl = entity?.downloadUrl ?: ""
            // forceUpdate false passes false to setOkVisible; true or null passes true.
            if (entity?.forceUpdate == false) {
                showUpdateDialog(false)
            } else {
                showUpdateDialog(true)
            }
        }
    }

    private fun showUpdateDialog(ok: Boolean) {
        ProgressDialog.Factory
            .obtain(this)
            .setOkVisible(ok)
            .setOkListener {
                if (isDoubleClick) {
                    return@setOkListener
                }
                // Double taps are ignored; storage permission is asked first, and denial only
                // shows a toast.
                requestStoragePermission { granted ->
                    if (granted == true) {
                        if (downloadUrl.isEmpty()) {
                            toast("获取链接失败,请稍后重试")
                        } else {
                            startUpdateDownload()
                        }
                    } else {
                        toast("缺少读写权限")
                    }
                }
            }
            .showDelayed()
        // permissionGranted is true while this dialog is up and cleared on dismiss, so resumes
        // skip restarting polling meanwhile.
        ProgressDialog.Factory.obtain(this).setOnDismissListener {
            DriverSessionStore.permissionGranted = false
        }
        DriverSessionStore.permissionGranted = true
    }

    private inner class MainPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Positions 0 and 1 give the mine and home tabs; any other position gives the order list.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MineFragment.newInstance()
                1 -> HomeFragment.newInstance()
                else -> OrderListFragment.newInstance()
            }
        }
    }
}
