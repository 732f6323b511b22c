/*
 * Runs the driver's main screen: a three-page ViewPager with tabs, plus two fragments placed in
 * fixed containers. On creation it injects the repositories, registers one receiver for
 * connectivity changes and push broadcasts, and starts requests for user info and order config.
 * Connectivity changes flow through checkNetworkStatus into the user repository and out as
 * NetworkEvent posts on EventBus. An UploadDriverLocationEvent starts location and a
 * self-rescheduling handler loop that sends the driver position over the STOMP client every five
 * seconds while it is connected. Push broadcasts received while the app status is 2 or 3 show a
 * floating window that closes after four seconds or routes the push when tapped, and onDestroy
 * undoes the timer, receiver, bindings and EventBus registration.
 */
package anda.travel.driver.module.main;

import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.client.message.body.UploadPostion;
import anda.travel.driver.common.AppManager;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.ConfigManager;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.NetworkEvent;
import anda.travel.driver.jpush.JpushUtil;
import anda.travel.driver.ly_driver.bean.BaseSocketModel;
import anda.travel.driver.ly_driver.event.OrderJPushBean;
import anda.travel.driver.ly_driver.event.UploadDriverLocationEvent;
import anda.travel.driver.ly_driver.floatwindow.FloatWindow;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.duty.DutyFragment;
import anda.travel.driver.module.notice.NoticeFragment;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.driver.socket.utils.InfoUtils;
import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.driver.socket_ly.StompClient;
import anda.travel.driver.util.GsonUtils;
import anda.travel.driver.util.PermissionCheckUtil;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.utils.BackgroundUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SP;
import anda.travel.utils.SettingUtil;
import anda.travel.utils.ToastUtil;
import anda.travel.utils.aes.JsonUtils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.idst.nls.internal.utils.L;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TimUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class MainActivity extends BaseActivity {
    /**
     * 5 * 1000 = 5000 ms between position uploads, used both for the first post after an
     * UploadDriverLocationEvent and for each re-post inside timerRunnable.
     */
    private static final long TIMER_INTERVAL_MS = 5 * 1000;
    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    // Before API 33 the receiver takes broadcasts only from holders of this signature permission
    private static final String MESSAGE_PERMISSION = "anda.travel.driver.permission.MESSAGE_RECEIVED";

    /**
     * Action listened for by NetworkChangeReceiver; the broadcast carries the push JSON under
     * EXTRA_MESSAGE plus the "notificationTitle" and "notificationContent" extras that the window
     * and dialog display.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.lycx.jpushlibrary.MESSAGE_RECEIVED_ACTION";
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Kept in a field so both the tap handler and the five-second timeout in showJpushDialog can
     * dismiss the same dialog if it is still showing.
     */
    private AlertDialog pushDialog;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.tab_main)
    TabLayout mTabMain;

    private Unbinder unbinder;
    // 上一次按返回键的时间
    private long lastBackPressTime;
    @Inject
    public DutyRepository dutyRepository;
    @Inject
    public MessageRepository messageRepository;
    @Inject
    public DispatchRepository dispatchRepository;
    @Inject
    OrderApi orderApi;
    @Inject
    UserRepository userRepository;


    NetworkChangeReceiver networkChangeReceiver;

    /**
     * Set only after a successful sysConfig response; while false every onResume starts a new
     * request, so a failed load is retried at the next resume.
     */
    boolean sysConfigLoaded;
    /**
     * Holds the in-flight sysConfig request; cancelSysConfigRequest unsubscribes and nulls it, so
     * at most one request is pending at a time.
     */
    Subscription sysConfigSubscription;
    //定位弹框
    private SweetAlertDialog locationDialog;

    /**
     * 忽略电池优化
     */
    private void requestIgnoreBatteryOptimization() {
        // Only on API 23 and above, and only when the package is not already exempt, opens the
        // system prompt to exempt this app; any exception from the lookup or from starting the
        // activity is printed and swallowed so onCreate carries on.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                if (powerManager == null) return;
                boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                if (!isIgnoring) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示定位支持的弹框:
     */
    private void showLocationSettingsDialog() {
        // When location is already enabled nothing is shown; otherwise the dialog's confirm button
        // opens the system location settings with request code 0.
        if (SettingUtil.isLocationEnabled(this)) {
            return;
        } else {
            if (locationDialog == null) {
                locationDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("打开GPS、WLAN和移动网络提升定位精准度，现在开启？")
                        .setCancelText("暂不开启")
                        .setConfirmText("去设置")
                        .showCancelButton(true)
                        .setCancelClickListener(dialog -> dialog.dismiss()
                        )
                        .setConfirmClickListener(dialog -> {
                            //跳转系统设置
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // 此处为根据ResultCode判断返回的数据是哪个设置页的
                            startActivityForResult(intent, 0);
                        });
            }

            // Prevents calling show again on a dialog that is still visible from an earlier
            // onStart.
            if (!locationDialog.isShowing()) {
                locationDialog.show();
            }
        }

    }

    /***
     * 检测网络是否可用
     */

    private void checkNetworkStatus() {
        // The network counts as available only when there is an active network that also reports
        // isAvailable; no active network means unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isAvailable()) {
            isAvailable = true;
        }
        // The repository gets the negation, so true here means there is no usable network.
        userRepository.setNetworkStatus(!isAvailable);
        if (isAvailable) {//网络可用
            // Code 1 is posted for an available network and code 2 for an unavailable one.
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {//网络不可用
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    private void loadSysConfig() {
        // Cancels any earlier request first, so calling this twice leaves only the newest
        // subscription alive.
        cancelSysConfigRequest();

        sysConfigSubscription = userRepository
                .sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                            // Setting the flag makes later onResume calls skip the request; the
                            // error path below only clears the subscription and leaves the flag
                            // false.
                            sysConfigLoaded = true;
                            cancelSysConfigRequest();
                        },
                        e -> {
                            cancelSysConfigRequest();
                        });
    }

    /**
     * 四秒后关闭悬浮窗
     */
    private void dismissFloatWindowDelayed() {
        // Starts a four-second timer; onSubscribe disposes any earlier timer before storing the
        // new one, so a newer floating window restarts the countdown instead of being closed early
        // by an older timer.
        Observable.timer(4, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (floatWindowTimer != null) {
                            floatWindowTimer.dispose();
                        }
                        floatWindowTimer = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Checks for a window before destroying it, because a tap may already have
                        // closed it during the four seconds.
                        if (FloatWindow.get() != null) {
                            FloatWindow.destroy();
                        }
                    }
                });
    }


    /**
     * Disposable of the pending close timer, replaced each time dismissFloatWindowDelayed runs.
     */
    private Disposable floatWindowTimer;

    private Handler handler2 = new Handler();

    /**
     * Removes any queued copy of itself before uploading and re-posting, so each run leaves
     * exactly one pending callback even if several UploadDriverLocationEvents queued extra copies;
     * the loop ends when onDestroy removes the callback.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            handler2.removeCallbacks(timerRunnable);

            //执行对应的操作
            KLog.d("-----> 定时检测触发");
            uploadDriverPosition();

            handler2.postDelayed(timerRunnable, TIMER_INTERVAL_MS);
        }
    };

    //上传司机位置
    private void uploadDriverPosition() {
        // Builds the location message from LocUtils with the duty and dispatch repositories,
        // converts it through a new SocketService into an UploadPostion, and wraps it in a
        // BaseSocketModel with type 101 before serializing to JSON.
        UploadLocationMessage uploadLocationMessage = LocUtils.getInstance().buildUploadLocationMessage(this, dutyRepository, dispatchRepository);
        SocketService socketService = new SocketService();
        UploadPostion uploadPostion = socketService.toUploadPosition(uploadLocationMessage);
        BaseSocketModel baseSocketModel = new BaseSocketModel(101, "司机位置", 0, true, uploadPostion);
        String jsonStr = JsonUtils.toJson(baseSocketModel);
        // When the STOMP client is missing or disconnected the message is dropped, not queued; the
        // next five-second tick sends a fresh position instead.
        if (StompClient.client != null && StompClient.client.isConnected()) {
            Log.e("TAG", "timerUploadOperation: 开始上传司机位置：" + jsonStr);
            StompClient.sendMessage("/app/wyc/driver/upload/position", jsonStr);
        }
    }

    private void cancelSysConfigRequest() {
        // Does nothing when no request is held, so it can be called before each new request and
        // from both result callbacks.
        if (sysConfigSubscription == null) {
            return;
        }
        sysConfigSubscription.unsubscribe();
        sysConfigSubscription = null;
    }

    //注册广播
    public void registerNetworkReceiver() {
        // A single receiver handles both connectivity changes and push broadcasts; onReceive tells
        // them apart by action.
        IntentFilter networkChangeReceiverFilter = new IntentFilter();
        networkChangeReceiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiverFilter.addAction(MainActivity.MESSAGE_RECEIVED_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        // From API 33 a runtime receiver must declare its export state. Here it is not exported,
        // and the flag is passed as a literal. Before it, the app's own signature permission keeps
        // other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(networkChangeReceiver, networkChangeReceiverFilter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(networkChangeReceiver, networkChangeReceiverFilter, MESSAGE_PERMISSION, null);
        }
    }

    //注销广播
    public void unregisterNetworkReceiver() {
        // Pairs with the registration in onCreate; the framework throws IllegalArgumentException
        // if the receiver is not registered at this point.
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected boolean isSocketServiceEnabled() {
        // Returns false to BaseActivity; this activity starts SocketService itself in onResume.
        return false;
    }

    // 连续按两次返回键才能退出
    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 stores the time and shows the toast; a second press at 10600
        // is within 1000 ms, so it stops SocketService and leaves through super; a press at 11200
        // instead restarts the window. Math.abs also treats a clock set backwards by under a
        // second as a quick second press.
        if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000L) {
            // 再按一次退出
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.getInstance().showToast(R.string.back_press_notice);
        } else {
            SocketService.getInstance().stopSelf();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ViewPager and TabLayout can be
        // found, and injection must happen before any repository is used below.
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        Application.getAppComponent().inject(this);
        unbinder = ButterKnife.bind(this);
        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        mTabMain.setupWithViewPager(mVpMain);
        // A limit of 2 keeps all three pages alive on either side of the current one, and position
        // 1 (HomeFragment in MainPagerAdapter) is the start page.
        mVpMain.setOffscreenPageLimit(2);
        mVpMain.setCurrentItem(1);

        // Adds each fragment only when its container is empty, so a recreated activity whose
        // fragment manager restored them does not get duplicates.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, DutyFragment.newInstance());
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_notice) == null) {
            addFragment(R.id.fl_main_notice, NoticeFragment.newInstance());
        }

        Application.getAppComponent().inject(this);

        // Registered here and unregistered in onDestroy, so broadcasts reach the activity for its
        // whole lifetime, including while it is in the background.
        registerNetworkReceiver();

        //检测网络是否可用
        new Handler().postDelayed(() -> checkNetworkStatus(), 800);
        // 改派通知
        handleRedistributeNotice(getIntent());

        // 忽略电池优化
        requestIgnoreBatteryOptimization();

        //获取用户信息：
        userRepository.getUserInfo().compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> {
                            // On success the driver entity is cached in InfoUtils and its uuid is
                            // used as the push alias; a failure is only logged.
                            Log.e("TAG", "onCreate: 当前的司机用户信息是========"+JsonUtils.toJson(driverEntity));
                            InfoUtils.getInstance().setDriverInfo(driverEntity);
                            JpushUtil.setAliasAndTags(this,driverEntity.uuid);
                        },
                        e -> {
                            Log.e("TAG", "onCreate: 当前的司机用户错误信息是========"+e.getMessage());
                        });



        // 获取配置参数并缓存
        orderApi.checkEnableReal().compose(RxUtil.applySchedulers())
                .subscribe(bean -> {
                    // The config bean is posted on EventBus for live subscribers and also stored
                    // as a JSON string under "config" in SP for later reads; errors are ignored.
                    String s = JsonUtils.toJson(bean);
                    EventBus.getDefault().post(bean);
                    SP.getInstance(this).putString("config",s);
                }, e -> {

                });

        // Half a second after creation asks XXPermissions for SYSTEM_ALERT_WINDOW; both callbacks
        // only log.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XXPermissions.with(MainActivity.this)
                        .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Log.i("TAG", "hasPermission: 权限获取失败了==============");

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                Log.i("TAG", "hasPermission: 我已经获取到了权限了==============");
                            }
                        });

            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending upload callback stops the five-second loop so the handler no longer
        // refers to this activity.
        handler2.removeCallbacks(timerRunnable);
        releaseWakeLock();
        unregisterNetworkReceiver();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an already running instance, such as one reached by startWithRedistributeNotice,
        // still show a redistribution notice carried by the new intent.
        handleRedistributeNotice(intent);
    }

    @Override
    protected void onResume() {
        TimUtils.setIsOnChat(false);
        userRepository.setIsOnSetting(false);
        // Holds or releases the wake lock on every resume according to the stored screen setting,
        // so a changed setting takes effect when returning to this screen.
        if (userRepository.getScreenStatue()) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
        super.onResume();
        // SocketService is started on each resume; SocketEvent 1 is posted only for a logged-in
        // user, while 103 is posted every time.
        SocketService.start(MainActivity.this);
        if (userRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        EventBus.getDefault().post(new SocketEvent(103));
        // Only retries while the config has not loaded; after a success the request is never made
        // again for this instance.
        if (!sysConfigLoaded) {
            loadSysConfig();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开启定位设置
        if (PermissionCheckUtil.isFineLocationDenied(this)) {
            PermissionCheckUtil.showLocationDisabledDialog(this);
        } else {
            showLocationSettingsDialog();
        }
        // 加载配置url
        if (ParseUtils.getInstance().getConfig() == null) {
            ConfigManager.getInstance().loadConfig(ApiConfig.getAndroidConfigUrl());
        }

    }

    @Subscribe
    public void uploadDriverLocation(UploadDriverLocationEvent event) {
        // Starts location updates and schedules the first upload 5000 ms later; timerRunnable then
        // keeps itself going.
        LocUtils.getInstance().startLocating(this);
        handler2.postDelayed(timerRunnable, TIMER_INTERVAL_MS);
    }

    // 弹出悬浮窗
    private void showFloatWindow(Intent intent) {
        // The push JSON in the message extra is parsed into a map that the tap handler later
        // routes through handlePushType.
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        String notificationTitle = intent.getStringExtra("notificationTitle");
        String notificationContent = intent.getStringExtra("notificationContent");
        Log.e("TAG", "showWindowManage: 当前的标题===" + notificationTitle);
        Log.e("TAG", "showWindowManage: 当前的内容===" + notificationContent);
        final Map<String, String> pushData = GsonUtils.fromJsonMap(message);
        String orderId = pushData.get("orderId");

        // An existing floating window is destroyed first, so only one is on screen and it always
        // shows the newest push.
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.float_top_dialog, null);
        RelativeLayout rlWindow = view.findViewById(R.id.rl_window);
        TextView tvTitle = view.findViewById(R.id.tv_title1);
        TextView tvContent = view.findViewById(R.id.tv_content1);

        tvTitle.setText(notificationTitle);
        tvContent.setText(notificationContent);
        // Width 0.95 of the screen, height 0.2, and x at 0.025, so the margins are 0.025 + 0.95 +
        // 0.025 = 1 and the window sits centred horizontally.
        FloatWindow
                .with(getApplicationContext())
                .setView(view)
                .setWidth(0, 0.95f)
                .setHeight(0, 0.2f)
                .setX(0, 0.025f)
                .setMargin(20)
                .setDraggable(true)
                .setMoveType(1)
                .build();

        // Tapping the window closes it at once and routes the push data; otherwise the four-second
        // timer closes it.
        rlWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.destroy();
                handlePushType(pushData);
            }
        });
        // Shown before the timer starts, so the four seconds count from when the window appears.
        FloatWindow.get().show();
        dismissFloatWindowDelayed();
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP closes activities
        // above an existing MainActivity instead of stacking a new one.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    //弹出弹出框,最多5秒钟
    private void showJpushDialog(Intent intent) {
        // The dialog is built on the foreground activity from AppManager rather than this one,
        // pinned to the top at full width with y = 50 and no background dim.
        Activity activity = AppManager.getInstance().getCurrentActivity();
        L.i("PushMessageReceiverAAA", "activity::::::" + activity.getLocalClassName());
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        String notificationTitle = intent.getStringExtra("notificationTitle");
        String notificationContent = intent.getStringExtra("notificationContent");
        final Map<String, String> pushData = GsonUtils.fromJsonMap(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view_Jpush_Dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_jpush, null);
        view_Jpush_Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.dismiss();
                }
                handlePushType(pushData);
            }
        });
        TextView tvTile = view_Jpush_Dialog.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_message = view_Jpush_Dialog.findViewById(R.id.tv_dialog_message);
        tvTile.setText(notificationTitle);
        tv_dialog_message.setText(notificationContent);
        builder.setView(view_Jpush_Dialog);
        builder.setCancelable(true);
        pushDialog = builder.create();
        Window window = pushDialog.getWindow();
        window.setWindowAnimations(R.style.popu_oder_top);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 50;
        wl.gravity = Gravity.TOP;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setDimAmount(0);
        pushDialog.show();


        // Closes the dialog after 5000 ms if it is still showing, matching the five-second limit
        // in the comment above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.dismiss();
                }
            }
        }, 5000);
    }


    /**
     * 改派通知
     */
    public static void startWithRedistributeNotice(Context context, String notice) {
        // Sets no flags, so the notice reaches onCreate for a new instance or onNewIntent for a
        // reused one, depending on the launch mode.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("REDISTRIBUTE_NOTICE", notice);
        context.startActivity(intent);
    }

    /**
     * 处理改派通知
     */
    private void handleRedistributeNotice(Intent intent) {
        String notice = intent.getStringExtra("REDISTRIBUTE_NOTICE");
        // A missing or empty extra returns at once, so ordinary launches show nothing; otherwise
        // the notice is spoken and shown in a dialog.
        if (TextUtils.isEmpty(notice)) {
            return;
        }

        SpeechUtil.speak(this, notice);
        new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("改派成功")
                .setContentText(notice)
                .setConfirmText("我知道了")
                .setConfirmClickListener(dialog -> dialog.dismiss())
                .show();

    }

    /**
     * Inner class so it can call the activity's checkNetworkStatus and showFloatWindow directly.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        checkNetworkStatus();
                        break;
                    case MainActivity.MESSAGE_RECEIVED_ACTION:
                        L.i("PushMessageReceiverAAA", "接收到广播::::::");
                        //查看应用是否在后台运行
                        int backgroundStatus = BackgroundUtil.getAppStatus(context);
                        // Only app statuses 2 and 3 from BackgroundUtil show the floating window;
                        // any other status ignores the push.
                        switch (backgroundStatus) {
                            case 2:
                                showFloatWindow(intent);
                                break;
                            case 3:
                                showFloatWindow(intent);
                                break;
                        }
                        break;
                }

            }
        }
    }


    //处理推送
    private void handlePushType(Map<String, String> pushData) {
        AppManager.getInstance().getCurrentActivity();
        // pushType "100" reopens MainActivity when logged in or LoginActivity when not, with
        // NEW_TASK and CLEAR_TOP; "101" posts an OrderJPushBean with the orderId; any other value
        // does nothing.
        String pushType = pushData.get("pushType");
        String orderId = pushData.get("orderId");
        switch (pushType) {
            case "100":
                Class nextActivity = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
                Intent next = new Intent(MainActivity.this, nextActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(next);
                break;
            case "101":
                EventBus.getDefault().post(new OrderJPushBean(orderId));
                break;
        }
    }
}
