/*
 * Runs InnerOldPwdActivity and InnerNewPwdActivity against a StubServer started once per class,
 * with a driver logged in straight through the user repository before each test. Each test types
 * into the screen, clicks submit, then pumps the main looper until the screen starts another
 * activity or shows a toast. The tests assert the expected toast text and the password the server
 * keeps. All tests share the server, so a password changed in one test is the one the next test
 * logs in with.
 */
package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.HashMap;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Changing the password of a logged-in driver: the old password is checked by the server (a wrong
 * one is refused), then the new one is set there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordTest {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    /**
     * Static because the class hooks start and close it, and every test in the class talks to the
     * same instance.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("driver.java.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before closing so that nothing later in the JVM reads the URL of a closed
        // server.
        System.clearProperty("driver.java.host");
        server.close();
    }


    /** Lets the click debouncing of ButterKnife take clicks again (it does so on the main thread). */
    @After
    public void releaseClicks() {
        // Running queued main-thread posts after each test lets ButterKnife's debounce flag reset
        // before the next test clicks.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void logIn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", "13800138000");
        // Read from the server on each login, so after oldThenNewPassword sets new888888, a later
        // test still logs in with the current value.
        params.put("password", server.state("password"));
        // toBlocking().first() waits for the server's answer, so the driver is logged in before
        // any screen is built.
        Application.getAppComponent().getUserRepository().reqLogin(params).toBlocking().first();
    }

    /**
     * Polls up to 200 times about 50 ms apart, roughly 10 s plus looper time. It returns the
     * started intent, or null when only a toast showed or the time ran out.
     */
    private static Intent waitForAnswer(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A toast also ends the wait, because a refused request shows one and starts nothing.
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        InnerOldPwdActivity old = Robolectric.buildActivity(InnerOldPwdActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.et_new_pwd)).setText("999999");
        old.findViewById(R.id.btn_submit).performClick();
        // Null here means the wait ended on the toast, so no next screen was opened.
        assertNull(waitForAnswer(old));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldThenNewPassword() throws Exception {
        String oldPassword = server.state("password");
        InnerOldPwdActivity old = Robolectric.buildActivity(InnerOldPwdActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.et_new_pwd)).setText(oldPassword);
        old.findViewById(R.id.btn_submit).performClick();
        Intent next = waitForAnswer(old);
        assertNotNull(next);
        assertEquals(InnerNewPwdActivity.class.getName(), next.getComponent().getClassName());

        // Building with the started intent hands the new-password screen whatever the old-password
        // screen put in it.
        InnerNewPwdActivity newPwd = Robolectric.buildActivity(InnerNewPwdActivity.class, next).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("new888888");
        newPwd.findViewById(R.id.btn_submit).performClick();
        waitForAnswer(newPwd);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new888888", server.state("password"));
        assertTrue(newPwd.isFinishing());
        // Both screens must be finishing, so a successful change closes the old-password screen as
        // well.
        assertTrue(old.isFinishing());
    }
}
