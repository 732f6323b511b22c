/*
 * Logs in with whatever password the StubServer currently holds, then opens the password-change
 * screen. The screen's single field and submit button take first the old password and then the new
 * one. The server's "password" state is read before and after each test to prove what changed. A
 * successful change must lead to the login route with the session token emptied, after which only
 * the new password is accepted. A wrong old password must leave the stored password as it was.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.DriverSessionStore;
import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.ModifyPwdActivity;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * A logged-in driver changes the password: the old one is checked first, then the new one is set; afterwards only
 * the new one logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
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

    private Activity screen;

    @Before
    public void logIn() throws Exception {
        System.setProperty("driver.kotlin.host", server.url());
        // The password is read from server state rather than fixed, because one test changes it
        // and the class shares one server. A fixed value would fail this login in whichever test
        // runs second.
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", server.state("password"));
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class);
        // Shared by submit and the assertions. It is rebuilt for every test, so each test starts
        // at the first stage.
        screen = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The same field and button serve both stages, so this helper is used for the old password and
     * for the new one.
     */
    private void submit(String password) {
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(password);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it reads the text from the app's
        // own toast layout, through tv_toast_message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void theOldPasswordThenTheNewOne() throws Exception {
        // Kept so that the old password can later be shown to fail at login.
        String old = server.state("password");
        // nothing typed yet: the button is off, as under 6 characters
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        submit(old);
        TextView tips = screen.findViewById(R.id.tv_tips);
        // This prompt text is the sign that the old password was accepted and the second stage has
        // begun.
        waitUntil(() -> "请设置新的登录密码".equals(tips.getText().toString()));
        assertEquals("请设置新的登录密码", tips.getText().toString());
        // the field is emptied for the new password: under 6 characters the button stays off
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        submit("abc12345");
        // Success is judged by the server-held value, not by the UI.
        waitUntil(() -> "abc12345".equals(server.state("password")));
        assertEquals("abc12345", server.state("password"));
        Intent toLogin = null;
        // Polls the application's started-activity queue, not the screen's, for up to 100 rounds.
        // It sleeps only when nothing has started yet.
        for (int i = 0; i < 100 && toLogin == null; i++) {
            ShadowLooper.idleMainLooper();
            toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (toLogin == null) Thread.sleep(25);
        }
        assertNotNull("no return to the login screen", toLogin);
        // The login route is recognised by the intent's data URI.
        assertEquals("lycx://login", String.valueOf(toLogin.getData()));
        // An empty token shows that the session was ended by the change.
        assertEquals("", DriverSessionStore.INSTANCE.getAppToken());

        // from now on only the new password logs in
        LoginTest.TypedLogin withOld = new LoginTest.TypedLogin("13800138000", old);
        new LoginPresenter2(APP.appComponent.getOrderApi(), withOld).login();
        // TypedLogin.toast records nothing, so the refusal is detected through the toast the app
        // itself shows.
        waitUntil(() -> "账号或密码错误".equals(latestToast()));
        assertEquals("账号或密码错误", latestToast());
        // driverInfo stays null because a refused login never reaches onDriverInfoLoaded.
        assertNull(withOld.driverInfo);
        LoginTest.TypedLogin withNew = new LoginTest.TypedLogin("13800138000", "abc12345");
        new LoginPresenter2(APP.appComponent.getOrderApi(), withNew).login();
        waitUntil(() -> withNew.driverInfo != null);
        assertNotNull(withNew.driverInfo);
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        String before = server.state("password");
        // 000000 differs from both passwords this class uses, 123456 and abc12345, so it is
        // refused whichever test ran first.
        submit("000000");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        assertEquals("密码错误", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
        // The refused attempt must leave the server's password untouched.
        assertEquals(before, server.state("password"));
    }
}
