/*
 * Checks password login against a StubServer that one class-wide setup starts and publishes
 * through the driver.java.host system property. Before each test a fresh LoginActivity is opened
 * with the phone-state and wifi-state permissions granted. login() fills in both fields and clicks
 * the button, and waitForAnswer() polls the main looper until either a started activity or a toast
 * appears. The tests cover the right password (MainActivity, logged in, token saved), a wrong
 * password (the server's text as a toast), the terms link (ProtocolActivity with the local page)
 * and an empty password (a local toast, nothing started).
 */
package anda.travel.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.login.protocol.ProtocolActivity;
import anda.travel.driver.module.main.MainActivity;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Password login from the login screen against the server stand-in: the right password opens the
 * main screen and keeps the driver logged in; a wrong one shows the server's message and stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    /**
     * Shared by every test in the class; it is created once in startServer and closed once in
     * stopServer.
     */
    private static StubServer server;

    private LoginActivity activity;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // Set before any test builds an activity, and cleared in stopServer so that later test
        // classes do not see this server's URL.
        System.setProperty("driver.java.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server closes, so no reader can pick up the URL of a
        // closed server.
        System.clearProperty("driver.java.host");
        server.close();
    }

    /** Lets the click debouncing of ButterKnife take clicks again (it does so on the main thread). */
    @After
    public void releaseClicks() {
        // Runs once more after every test, so work queued on the main thread during a test does
        // not carry over into the next one.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void openLogin() {
        // Only these two permissions are granted; every other permission stays ungranted for the
        // login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        // Fails early if the button stays disabled with these inputs, because performClick on a
        // disabled view would silently send nothing.
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        activity.findViewById(R.id.btn_login).performClick();
    }

    /** Runs the main thread until the request has come back (a screen opened or a toast shown). */
    private Intent waitForAnswer() throws InterruptedException {
        // Allows at most 200 rounds with 50 ms of sleep each, about 10 seconds, and returns null
        // on timeout or when only a toast appeared; peek leaves the intent in the queue.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // A toast also ends the wait, because a refused login shows one and opens no screen.
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            // The reply is produced on another thread, so sleeping gives it time to post back
            // before the next idle.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void rightPasswordOpensMainScreen() throws Exception {
        login("13800138000", "123456");
        Intent next = waitForAnswer();
        assertNotNull("no screen opened after login", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Application.getAppComponent().getUserRepository().isLogin());
        // The token saved under Access-Token must equal the one the server recorded in its token
        // state, which shows the login reply was stored.
        assertEquals(server.state("token"), Application.getAppComponent().getUserRepository().getSP()
                .getString("Access-Token"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        login("13800138000", "654321");
        Intent next = waitForAnswer();
        // Null here means the wait ended on the toast alone, with no screen started.
        assertNull(next);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void termsLinkOpensProtocolPage() {
        activity.findViewById(R.id.tv_terms).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
        // Building ProtocolActivity with the captured intent passes on whatever extras the login
        // screen put into it.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        WebView web = protocol.findViewById(R.id.web_view);
        // The shadow records the last URL given to loadUrl, which is compared with the string
        // resource for the local protocol page.
        assertEquals(protocol.getString(R.string.user_protocol_local_path), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        login("13800138000", "");
        // The toast is read at once, without idling or waiting, so the empty password must be
        // rejected during the click itself, before any request is made.
        assertEquals(activity.getString(R.string.pwd_please_input), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
