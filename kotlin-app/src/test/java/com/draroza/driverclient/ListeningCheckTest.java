/*
 * Logs a driver in, grants fine location and enables the GPS provider. It then reaches the
 * listening check through the help center's row and runs it. The duty status and listening mode
 * stored in DriverSessionStore before the check opens decide which result texts appear. The tests
 * poll until the start button reads 检测完毕, advancing the main looper's clock each round so that
 * timed work can run.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.common.DriverSessionStore;
import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.HelpCenterActivity;
import com.draroza.driverclient.activity.ListeningCheckActivity;
import com.draroza.library.base.APP;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** Help center → listening check: the four steps run against the server stand-in and end in a result. */
@RunWith(RobolectricTestRunner.class)
public class ListeningCheckTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // before the next test's Application is made: APP builds its DriverApi in onCreate
        System.setProperty("driver.kotlin.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void logIn() throws Exception {
        // Set again before each test because the property is JVM-wide and other classes point it
        // at their own servers.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the GPS provider are set up before any screen opens, so both tests
        // run the check with location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Unlike the helpers in the other classes, this one advances the main looper's clock by 500 ms
     * each round, so delayed posts also run. 200 rounds allow up to 100 s of looper time on top of
     * about 5 s of real sleep.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * The check is reached through the help center's click and built from the intent it started,
     * so it receives whatever extras the help center sets.
     */
    private Activity openCheckFromHelpCenter() {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        help.findViewById(R.id.listening_check_layout).performClick();
        Intent opened = shadowOf(help).getNextStartedActivity();
        assertNotNull("the help center opened nothing", opened);
        assertEquals(ListeningCheckActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ListeningCheckActivity.class, opened).setup().get();
    }

    @Test
    public void aDriverOnDutyPassesAllFourStepsAndSeesTheListeningSetting() throws Exception {
        // On duty with listening mode 1; the second test sets duty off and gets a different
        // result.
        DriverSessionStore.INSTANCE.setIsDutyStatus(true);
        DriverSessionStore.INSTANCE.setListeningMode(1);
        // The expected appointment text below is local time in this zone, so under another default
        // zone the hours would differ.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai")); // a phone in Shanghai
        Activity check = openCheckFromHelpCenter();
        check.findViewById(R.id.tv_start).performClick();
        TextView start = check.findViewById(R.id.tv_start);
        // The label changes at once on click, before any step has finished.
        assertEquals("检测中", start.getText().toString());
        waitUntil(() -> "检测完毕".equals(start.getText().toString()));

        assertEquals("检测完毕", start.getText().toString());
        // Each of the four status views must read 正常.
        for (int id : new int[] {R.id.tvStatus1, R.id.tvStatus2, R.id.tvStatus3, R.id.tvStatus4}) {
            assertEquals("正常", ((TextView) check.findViewById(id)).getText().toString());
        }
        assertEquals("听单模式：收听全部订单", ((TextView) check.findViewById(R.id.tv_result1)).getText().toString());
        // The day and hours come from the StubServer's appointment data, formatted in the default
        // zone set above.
        assertEquals("预约时段：17日08时 - 17日20时", ((TextView) check.findViewById(R.id.tv_result2)).getText().toString());
        // The close row shows once the check has ended with this result.
        assertEquals(View.VISIBLE, check.findViewById(R.id.rlayout_close).getVisibility());
    }

    @Test
    public void aDriverOffDutyIsToldWhyNoOrderComes() throws Exception {
        // Off duty, so the check must end with the abnormal result and its explanation.
        DriverSessionStore.INSTANCE.setIsDutyStatus(false);
        Activity check = openCheckFromHelpCenter();
        check.findViewById(R.id.tv_start).performClick();
        TextView start = check.findViewById(R.id.tv_start);
        waitUntil(() -> "检测完毕".equals(start.getText().toString()));

        // Only the third status is asserted; it is the one expected to read 异常 when off duty.
        assertEquals("异常", ((TextView) check.findViewById(R.id.tvStatus3)).getText().toString());
        assertEquals("当前未出车", ((TextView) check.findViewById(R.id.tv_result1)).getText().toString());
        assertEquals("请在首页点击出车后再听单", ((TextView) check.findViewById(R.id.tv_content1)).getText().toString());
        // In this case the second result line is hidden, not left empty.
        assertEquals(View.GONE, check.findViewById(R.id.tv_result2).getVisibility());
        // The start button is expected to be disabled once this check has ended.
        assertFalse(start.isEnabled());
    }
}
