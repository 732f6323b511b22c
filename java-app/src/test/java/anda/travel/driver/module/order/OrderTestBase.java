package anda.travel.driver.module.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.utils.LocUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocation;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/**
 * The order screens against the server stand-in, with the driver logged in through the app's own
 * login call. Screens open from the intent the app's Navigate (or push handler) starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class OrderTestBase {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("driver.java.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("driver.java.host");
        server.close();
    }

    @Before
    public void logIn() throws Exception {
        anda.travel.driver.ButterKnifeClicks.enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CALL_PHONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("account", "13800138000");
        params.put("password", "123456");
        Application.getAppComponent().getUserRepository().reqLogin(params).toBlocking().first();
        // the system settings, as the main screen loads them after login
        Application.getAppComponent().getUserRepository().sysConfig().toBlocking().first();
        // the location SDK's first fix: near the orders' start
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2290);
        fix.setLongitude(121.4720);
        fix.setAdCode("310101");
        fix.setCity("上海市");
        UserRepository users = Application.getAppComponent().getUserRepository();
        LocUtils.getInstance().reset();
        LocUtils.getInstance().init(users.getSP(), users);
        LocUtils.getInstance().onLocationChanged(fix);
    }

    protected static OrderRepository orders() {
        return Application.getAppComponent().getOrderRepository();
    }

    /** The order as the server has it now. */
    protected static OrderVO order(String uuid) {
        return OrderVO.createFrom(orders().reqOrderDetail(uuid, true).toBlocking().first());
    }

    /** Runs the main thread until the condition holds (requests come back on it). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The screen the activity started last, started from its intent. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last (from any context), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A drag across the whole view, as a finger does on a slide bar. */
    protected static void slide(android.view.View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, view.getWidth() + 1, 1, 0));
    }

    /** A screen of the app to open others from (an activity context, as the app's callers are). */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap; the main thread then runs what the tap posted (the click debouncing lets the next tap through). */
    protected static void tap(android.view.View view) {
        assertTrue("cannot tap", view.performClick());
        ShadowLooper.idleMainLooper();
    }
}
