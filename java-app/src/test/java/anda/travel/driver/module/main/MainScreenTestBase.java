/*
 * Serves as the base for main-screen tests: it starts one StubServer per class and publishes its
 * URL through driver.java.host. Before each test it logs in through LoginActivity with fixed
 * credentials. It waits until the login screen has started its next screen, checks that the
 * repository reports a login, and then builds MainActivity itself into controller and main for the
 * subclasses. waitFor polls the main looper and fails with the last toast's text if the condition
 * is never reached.
 */
package anda.travel.driver.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.login.LoginActivity;

import android.Manifest;
import android.widget.EditText;


import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Logs the server's driver in through the login screen, then opens the main screen, as the app
 * does after a login.
 */
public abstract class MainScreenTestBase {
    /**
     * Static and protected, so subclasses can read the server's recorded state, such as the duty
     * state.
     */
    protected static StubServer server;

    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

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
    public void loginAndOpenMain() throws Exception {
        // Enabled before the login activity is built, so the button click below goes through
        // ButterKnifeClicks' setup.
        anda.travel.driver.ButterKnifeClicks.enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Only waits for the start request and never follows it; MainActivity is built fresh on
        // the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(Application.getAppComponent().getUserRepository().isLogin());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Runs the main thread until the condition holds (requests go to the server on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 rounds of idle plus a 50 ms sleep, about 10 seconds, while replies
        // arrive from other threads.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // One last idle, then the assertion carries the latest toast's text (null if there was
        // none), so a timeout shows what the app reported.
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached in time; last toast: " + ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }
}
