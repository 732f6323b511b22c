/*
 * Walks the forgotten-password flow from LoginActivity through IdentityActivity, CodeActivity and
 * NewPwdActivity against a StubServer started once per class. Each step asserts which activity the
 * previous one started and builds it from that intent through open, so extras pass along as the
 * app set them. Server answers are awaited with waitForNext, which stops on either a started
 * activity or a toast. Toasts are reset before steps that should end in a started activity, so a
 * leftover toast does not end the wait early.
 */
package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.widget.code.CodeInput;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
 * Forgotten password, from the login screen against the server stand-in: phone and id card, then
 * the SMS code (a wrong one is refused and cleared), then a new password, which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgetPasswordTest {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    /**
     * One server serves the whole class; the class hooks below start and close it.
     */
    private static StubServer server;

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


    /** Lets the click debouncing of ButterKnife take clicks again (it does so on the main thread). */
    @After
    public void releaseClicks() {
        // Lets ButterKnife's debounce post run after each test so that the next test's clicks are
        // taken.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main thread until the activity opens another screen (or a toast shows). */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, before giving up with null.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Returns null when a toast ended the wait, which is how a refused code is detected.
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Fails with "no screen opened" on a null intent, and also fails on a class other than clz,
     * before building the screen.
     */
    private static <T extends Activity> T open(Class<T> clz, Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(clz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clz, intent).setup().get();
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        // Read right away, because opening the identity screen needs no server answer.
        login.findViewById(R.id.tv_login_forget).performClick();

        IdentityActivity identity = open(IdentityActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("13800138000", ((EditText) identity.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) identity.findViewById(R.id.et_id)).setText("110101199001011234");
        identity.findViewById(R.id.tv_next).performClick();

        CodeActivity code = open(CodeActivity.class, waitForNext(identity));
        // Runs pending posts, then clears any toasts the code screen showed on opening, so the
        // wrong-code wait ends only on the refusal toast.
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        CodeInput input = code.findViewById(R.id.code_input);
        // Setting the code text alone triggers the check; no submit click is made.
        input.setText("000000");
        assertEquals(null, waitForNext(code));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the input empty.
        assertEquals("", input.getCode());

        // Clears the refusal toast; otherwise the next wait would stop on it at once with null.
        ShadowToast.reset();
        input.setText("123456");
        NewPwdActivity newPwd = open(NewPwdActivity.class, waitForNext(code));

        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc12345");
        newPwd.findViewById(R.id.btn_submit).performClick();
        Intent next = waitForNext(newPwd);
        // The success toast can end a wait before the main screen starts, so the wait is repeated,
        // up to 100 more times, until an intent arrives.
        for (int i = 0; next == null && i < 100; i++) {
            next = waitForNext(newPwd);
        }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's stored password proves the request reached it, not only that the screen
        // reported success.
        assertEquals("abc12345", server.state("password"));
    }
}
