/*
 * Walks the three forgotten-password activities without a real back stack. Each step's started
 * intent is taken from Robolectric's shadow and used to build the next activity by hand, so the
 * next step receives exactly the extras the previous one passed. Progress is detected by polling,
 * while idling the main looper, for the next intent, for a toast, or for button text. The full run
 * ends by checking the StubServer's stored password. The other two tests cover the first-login
 * variant of the identity step and the refusal of a wrong SMS code.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.draroza.driverclient.activity.passwd.ForgetPWDCodeCheckActivity;
import com.draroza.driverclient.activity.passwd.ForgetPWDIdentityCheckActivity;
import com.draroza.driverclient.activity.passwd.ForgetPWDNewPWDActivity;
import com.draroza.library.widget.CodeInput;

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
 * The forgotten-password steps as the login screen's "忘记密码" starts them: identity check, SMS code, new
 * password, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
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
    public void pointAtServer() {
        // Set again before each test because the property is JVM-wide and other classes point it
        // at their own servers.
        System.setProperty("driver.kotlin.host", server.url());
    }

    /**
     * Polls up to 200 times, 25 ms apart, and returns the first intent the given activity started,
     * or null after about 5 s. Callers assert non-null with a message that names the step.
     */
    private static Intent waitForNext(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The first toast of this test: a later one may come from an earlier test's request that ends now. */
    private static Toast waitForToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // getLatestToast serves only as the check that some toast appeared; the toast returned is
        // the first of the shown list.
        return ShadowToast.getLatestToast() == null ? null : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(0);
    }

    private static Intent start(Class<? extends Activity> cls) {
        // An explicit intent on the application context; callers add the extras each step expects.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void identityCodeAndNewPasswordChangeThePassword() throws Exception {
        // No phone and not a first login, so the title should read 忘记密码 and the number is typed in
        // by hand.
        Intent intent = start(ForgetPWDIdentityCheckActivity.class).putExtra("phone", "").putExtra("is_first_login", false);
        Activity identity = Robolectric.buildActivity(ForgetPWDIdentityCheckActivity.class, intent).setup().get();
        assertEquals("忘记密码", ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) identity.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) identity.findViewById(R.id.et_phone2)).setText("110101199001011234");
        // Clicked only after both the phone and ID number fields are filled.
        identity.findViewById(R.id.tv_next).performClick();

        // The identity step must start the code step; its intent, with its extras, builds that
        // activity next.
        Intent toCode = waitForNext(identity);
        assertNotNull("the code check did not open", toCode);
        assertEquals(ForgetPWDCodeCheckActivity.class.getName(), toCode.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(ForgetPWDCodeCheckActivity.class, toCode).setup().get();
        code.findViewById(R.id.tv_send_code).performClick();
        // Waits up to 100 rounds for the send button's text to turn into the countdown.
        for (int i = 0; i < 100 && !((TextView) code.findViewById(R.id.tv_send_code)).getText().toString().contains("秒后可重发"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Only the countdown text at 60 seconds is accepted here.
        assertEquals("60秒后可重发", ((TextView) code.findViewById(R.id.tv_send_code)).getText().toString());
        ((CodeInput) code.findViewById(R.id.code2)).setText("123456");

        // No click follows setText; filling the code input is what leads to the next step, so the
        // test only waits for an intent.
        Intent toNew = waitForNext(code);
        assertNotNull("the new password step did not open", toNew);
        // The code typed on the previous step travels to the new-password step as the sms_code
        // extra.
        assertEquals("123456", toNew.getStringExtra("sms_code"));
        Activity newPwd = Robolectric.buildActivity(ForgetPWDNewPWDActivity.class, toNew).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc12345");
        newPwd.findViewById(R.id.tv_submit).performClick();

        // done: the session ends and the login route opens
        Intent toLogin = null;
        // Polls the application's queue rather than newPwd's, up to 200 rounds, for the login
        // route's intent.
        for (int i = 0; i < 200 && toLogin == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("logout did not open the login route", toLogin);
        assertEquals("lycx://login", String.valueOf(toLogin.getData()));
        // The new password must have reached the server.
        assertEquals("abc12345", server.state("password"));
    }

    @Test
    public void firstLoginChecksTheIdentityOfThePhoneItWasGiven() {
        // In the first-login variant the phone comes in as an extra instead of being typed.
        Intent intent = start(ForgetPWDIdentityCheckActivity.class).putExtra("phone", "13800138000").putExtra("is_first_login", true);
        Activity identity = Robolectric.buildActivity(ForgetPWDIdentityCheckActivity.class, intent).setup().get();
        assertEquals("首次登录", ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        EditText phone = identity.findViewById(R.id.et_phone);
        assertEquals("13800138000", phone.getText().toString());
        // The given number is shown but the field is disabled, so it cannot be changed.
        assertEquals(false, phone.isEnabled());
    }

    @Test
    public void aWrongSmsCodeStaysOnTheCodeStep() throws Exception {
        // Opens the code step directly with phone, id_card and is_first_login extras, skipping the
        // identity step.
        Intent intent = start(ForgetPWDCodeCheckActivity.class).putExtra("phone", "13800138000")
                .putExtra("id_card", "110101199001011234").putExtra("is_first_login", false);
        Activity code = Robolectric.buildActivity(ForgetPWDCodeCheckActivity.class, intent).setup().get();
        ((CodeInput) code.findViewById(R.id.code2)).setText("654321");

        // Filling the input with 654321 alone submits it, and the refusal shows up as a toast.
        Toast toast = waitForToast();
        assertNotNull("no toast", toast);
        assertEquals("验证码错误", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
        // A wrong code must not start any next step.
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
