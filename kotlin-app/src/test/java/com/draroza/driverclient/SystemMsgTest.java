/*
 * Checks that a logged-in driver's system messages load from a stub server into the list. The
 * class shares one server, points the API at it through a system property, and logs in with
 * LoginPresenter2 before each test. The test then waits for list rows and reads their title and
 * date texts and the empty view.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.SystemMsgActivity;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** A logged-in driver's system messages come from the server into the list (rows bound through data binding). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemMsgTest {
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
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theMessagesShow() throws Exception {
        // The expected date texts depend on the default time zone, so fixing it keeps them the
        // same on any machine running the test.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai")); // a phone in Shanghai
        Activity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // More than one child means the second row is bound too, so both date views can be read.
        waitUntil(() -> list.getChildCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("系统升级通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("2026/12/17 06:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_date)).getText().toString());
        // The first row's date is a day after the second's, so the list shows the later message
        // first.
        assertEquals("2026/12/16 06:00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_msg_date)).getText().toString());
        // With rows present, the empty view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.nodata).getVisibility());
    }
}
