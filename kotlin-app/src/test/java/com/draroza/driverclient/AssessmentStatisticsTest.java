/*
 * Starts one StubServer for the class and logs a driver in before each test. Each test then opens
 * the statistics screen and polls a bound text view until it is non-empty, because the figures
 * arrive after the activity has been set up. Only then are the formatted strings compared.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.AssessmentStatisticsActivity;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** A logged-in driver's weekly statistics come from the server into the screen through its data binding. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentStatisticsTest {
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
        // Set again before each test because system properties are JVM-wide, and another class's
        // setup can point this one at a different server.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    /**
     * Polls at most 200 times, 25 ms apart (about 5 s), and runs pending main-looper tasks between
     * checks. It returns silently on timeout, so the assertions that follow are what report a
     * failure.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theWeeksFiguresShow() throws Exception {
        // setup() takes the activity through create, start and resume, so its request starts here.
        Activity screen = Robolectric.buildActivity(AssessmentStatisticsActivity.class).setup().get();
        TextView complete = screen.findViewById(R.id.complete_count_text);
        waitUntil(() -> complete.getText().length() > 0);
        // The expected strings are the screen's formatting of the weekly figures held by the
        // StubServer.
        assertEquals("3单", complete.getText().toString());
        assertEquals("2时0分", ((TextView) screen.findViewById(R.id.hour_text)).getText().toString());
        String week = ((TextView) screen.findViewById(R.id.tv_date)).getText().toString();
        // The exact dates are not asserted, only that the range text contains 至.
        assertEquals(true, week.contains("至"));
    }

    @Test
    public void theSuccessRateShowsAsAPercentage() throws Exception {
        Activity screen = Robolectric.buildActivity(AssessmentStatisticsActivity.class).setup().get();
        TextView rate = screen.findViewById(R.id.str_order_rate_text);
        waitUntil(() -> rate.getText().length() > 0);
        // The sign is the full-width ％, not ASCII %, and the comparison is exact.
        assertEquals("75％", rate.getText().toString());
    }
}
