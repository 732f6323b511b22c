/*
 * Fakes a backgrounded app and a granted overlay permission, then sends the push service's
 * broadcast straight to the manifest's receiver. It checks the window the WindowManager added last
 * for the notification's title and content. Broadcast delivery runs on Robolectric's main looper,
 * so the test idles the looper once after sending, then reads the windows.
 */
package anda.travel.driver.module.main.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.jpush.PushMessageReceiver;
import anda.travel.driver.module.main.MainScreenTestBase;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A JPush notification while the app is in the background: the push service's broadcast reaches
 * the manifest's receiver, which passes it on, and the main screen's receiver shows it in the float
 * window over other apps (overlay permission held).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FloatWindowTest extends MainScreenTestBase {

    @Test
    public void notificationInTheBackgroundShowsTheFloatWindow() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own process is listed with the cached importance, so a check of running
        // processes finds the app in the background; the other constructor arguments only fill the
        // record.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // Makes Settings.canDrawOverlays report true, which stands for the overlay permission
        // being held.
        ShadowSettings.setCanDrawOverlays(true);

        // setClassName makes the broadcast explicit, so only PushMessageReceiver gets it. The
        // extras carry the arrived kind, the title, the content and a JSON extras string holding a
        // push type and an order id.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setClassName(app, PushMessageReceiver.class.getName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_ARRIVED)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "新订单")
                .putExtra(JPushMessageReceiver.EXTRA_CONTENT, "您有一个新订单")
                .putExtra(JPushMessageReceiver.EXTRA_EXTRAS, "{\"pushType\":\"101\",\"orderId\":\"1001\"}"));
        // Runs the queued main-looper work: first the broadcast delivery, then whatever the
        // receivers post in turn.
        ShadowLooper.idleMainLooper();

        List<View> windows = ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The view added last is taken as the float window, so windows added earlier do not affect
        // the check.
        View window = windows.get(windows.size() - 1);
        assertEquals("新订单", ((TextView) window.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("您有一个新订单", ((TextView) window.findViewById(R.id.tv_content1)).getText().toString());
    }
}
