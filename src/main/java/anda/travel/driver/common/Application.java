/*
 * Sets up process-wide services when the application is created. In onCreate, configuration and
 * API settings come first. The dependency component is then built and injected into this object,
 * and only after that are the injected SP and OrderApi used for the socket client and the saved
 * channel. SDKs for crash reporting, the local database, push, chat and image picking follow, then
 * a global RxJava error handler and a foreground/background listener. Sound setup runs only in the
 * process named after the package.
 */
package anda.travel.driver.common;

import anda.travel.BaselibrarySaveAppInfo;
import anda.travel.base.BaseApplication;
import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.common.dagger.AppModule;
import anda.travel.driver.common.dagger.DaggerAppComponent;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.socket_ly.StompClient;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.BaseTaskSwitch;
import anda.travel.driver.util.BuglyUtils;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.anda.GlideImageLoader;
import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class Application extends BaseApplication {

    /**
     * Built once in onCreate and exposed statically for activities and fragments; null before
     * onCreate has run.
     */
    private static AppComponent sAppComponent;

    @Inject
    SP mSP;
    @Inject
    OrderApi mOrderApi;

    private StompClient stompClient;

    public Application() {
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches; null when
     * none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * AppConfig and ApiConfig are initialised before saveToBaselibrary reads the host URL from
     * ApiConfig and before AppConfig.APP_ID is handed to the request tool.
     */
    private void initConfig() {
        //设置KLog日志显示
        KLog.init(false, "Logger");
        Logger.setDebug(false);
        //初始化讯飞语音
        SpeechUtil.initSpeech(this, getResources().getString(R.string.xfyun_id));
        // Init AppConfig
        AppConfig.init(getResources());
        ApiConfig.init();
        saveToBaselibrary();
        RetrofitRequestTool.setKey("YOUR_REQUEST_KEY");
        RetrofitRequestTool.setAppid(AppConfig.APP_ID);
    }

    /**
     * Image picker setup: theme colours, camera, edit, rotation, preview and forced square crop,
     * with edit-cache and photo folders taken from GlideImageLoader.
     */
    private void initGalleryFinal() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0x39, 0x3f, 0x56))
                .setTitleBarTextColor(getResources().getColor(R.color.text_aid_primary))
                .setTitleBarIconColor(getResources().getColor(R.color.text_primary))
                .setCheckNornalColor(getResources().getColor(R.color.text_primary))
                .build();


        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setForceCrop(true)
                .build();
        GlideImageLoader imageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setEditPhotoCacheFolder(new File(GlideImageLoader.editCacheFolder))
                .setTakePhotoFolder(new File(GlideImageLoader.photoFolder))
                .build();
        GalleryFinal.init(coreConfig);

    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Log.i("JIGUANG-JPush", "registrationID::::" + JPushInterface.getRegistrationID(this));
    }

    private void initLeakCanary() {
    }

    /**
     * Every process of the app runs onCreate, so the process name is compared case-insensitively
     * with the package name. SoundService is bound only in the main process, and nothing starts if
     * the name lookup returns null.
     */
    private void initSound() {
        //只有主进程初始化SoundService
        String currentProcessName = getAppName(android.os.Process.myPid());
        if (currentProcessName != null && currentProcessName.equalsIgnoreCase(getPackageName())) {
            Logger.d("-----> 初始化SoundService");
            //初始化SoundService
            SoundUtils.getInstance().startAndBind(this);

        } else {
            Logger.i("-----> enter the service process!");
        }
    }

    /**
     * @describe: 判断某个activity是否处于栈顶
     */
    public static boolean isActivityRunning(Context context, String ActivityName) {
        // Only the single most recent task is requested, and its top activity's class name is
        // compared with ActivityName. A null or empty task list yields false.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            return (ActivityName.equals(runningTaskInfos.get(0).topActivity.getClassName()));
        } else {
            return false;
        }
    }

    /**
     * Hands the host URL, a debug flag and this Application to a static holder read by the base
     * library; ApiConfig must already be initialised.
     */
    private void saveToBaselibrary() {
        BaselibrarySaveAppInfo.hostUrl = ApiConfig.getHostUrl();
        BaselibrarySaveAppInfo.isDebug = true;
        BaselibrarySaveAppInfo.application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        initConfig();
        // mSP and mOrderApi stay null until inject(this) returns, so nothing earlier in onCreate
        // may use them.
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        sAppComponent.inject(this);
        //Stomp client
        if (stompClient == null) {
            stompClient = new StompClient(mOrderApi);
        }
        //设置当前的服务器地址
        if (!TextUtils.isEmpty(mSP.getString("SOCKET_URL", ""))) {
            ApiConfig.setChannel(mSP.getString("SOCKET_URL", ""));
        }
        BuglyUtils.init(this, AppConfig.BUGLY_APP_ID, R.mipmap.ic_launcher, MainActivity.class);
        LitePal.initialize(this);
        initJPush();
        initLeakCanary();
        TencentManager.initChat(this, getResources().getInteger(R.integer.tim_account_type),
                getResources().getInteger(R.integer.tim_sdk_appid));
        initGalleryFinal();
        // Any RxJava error that reaches the global plugin handler is logged here with its message
        // rather than passed to the default handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("TAG", "accept: 异常信息====="+throwable.getMessage() );
            }
        });
        // Posts DutyEvent(22) when the app comes to the foreground and DutyEvent(21) when it goes
        // to the background; subscribers tell the two apart by that code.
        BaseTaskSwitch.getInstance(this).setListener(new BaseTaskSwitch.OnTaskSwitchListener() {
            @Override
            public void onForeground() {
                EventBus.getDefault().post(new DutyEvent(22));
            }

            @Override
            public void onBackground() {
                EventBus.getDefault().post(new DutyEvent(21));
            }
        });
        initSound();
        SysConfigUtils.init(this);
    }
}
