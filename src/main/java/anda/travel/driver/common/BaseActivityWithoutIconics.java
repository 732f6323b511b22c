/*
 * Base for activities. onCreate registers the activity with AppManager, locks portrait
 * orientation, tints a translucent status bar from API 19 and starts the socket service; onDestroy
 * unregisters it. Subclasses opt out by overriding isActivityManaged or isSocketServiceEnabled,
 * and change the status bar colour through getTabBarColor. Wake-lock and system-volume helpers are
 * also offered.
 */
package anda.travel.driver.common;

import anda.travel.base.LibBaseActivity;
import anda.travel.driver.R;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.socket.SocketService;
import anda.travel.view.SystemBarTintManager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

//不用Iconics Library后的基类
public abstract class BaseActivityWithoutIconics extends LibBaseActivity {

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    protected boolean isSocketServiceEnabled() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * initWakeLock runs first so the lock exists; any exception is printed and swallowed rather
     * than thrown to the caller.
     */
    public void acquireWakeLock() {
        try {
            initWakeLock();
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the PowerManager and a full wake lock that also turns the screen on, at most once
     * per activity, tagged with the app name.
     */
    public void initWakeLock() {
        if (powerManager == null) {
            powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        }
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, getResources().getString(R.string.app_name));
        }
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * Both volume helpers read the system stream, not the music or ring stream.
     */
    public int getMaxVolume() {
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getCurrentVolume() {
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * Shares the lock made by initWakeLock; an exception from release is printed and swallowed, so
     * unbalanced calls do not crash.
     */
    public void releaseWakeLock() {
        try {
            initWakeLock();
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTabBarColor() {
        return R.color.tab_bar_color;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onDestroy checks the same flag, so a subclass must return the same value both times or
        // the AppManager stack keeps a stale entry.
        if (isActivityManaged()) {
            AppManager.getInstance().addActivity(this);

        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(getTabBarColor());
        }

        // Called on every create of an activity that leaves the socket service enabled.
        if (isSocketServiceEnabled()) {
            SocketService.start(this);
        }
    }

    protected boolean isActivityManaged() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isActivityManaged()) {
            AppManager.getInstance().removeActivity(this);
        }
    }

}
