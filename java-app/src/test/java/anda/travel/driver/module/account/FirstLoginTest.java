/*
 * Logs in through LoginActivity with account 13800138002 against the StubServer and checks that
 * this opens FirstLoginActivity instead of logging the driver in. That screen is then built from
 * the started intent, and the test reads its notice, driver name and plate from its views. The
 * relogin link must start LoginActivity and clear the temporary driver that UserRepository holds.
 */
package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.LoggedInTestBase;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.login.LoginActivity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * First login: the account the server marks as first login (13800138002) logs in through the login screen; the
 * first-login screen shows its notice and the driver the server answered with (kept aside, not logged in), and
 * "log in again" drops it and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstLoginTest extends LoggedInTestBase {

    /**
     * Running the main looper after the test lets ButterKnife's debounce post reset its click
     * flag.
     */
    @After
    public void releaseClicks() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsDriverAndGoesBackToLogin() throws Exception {
        UserRepository users = Application.getAppComponent().getUserRepository();
        // These are the same two permissions that logIn grants before building the login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138002");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent first = shadowOf(login).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), first.getComponent().getClassName());
        // The first-login answer must not mark the driver as logged in.
        assertFalse(users.isLogin());

        // Built from the login screen's intent, so whatever extras the login screen set reach the
        // first-login screen.
        FirstLoginActivity activity = Robolectric.buildActivity(FirstLoginActivity.class, first).setup().get();
        assertEquals("首次登录请修改密码", ((TextView) activity.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("王师傅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("沪A34567", ((TextView) activity.findViewById(R.id.tv_car_number)).getText().toString());

        activity.findViewById(R.id.tv_relogin).performClick();
        // Read without waiting, because the relogin click starts the login screen with no server
        // round trip.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The relogin click drops the driver that the login answer kept aside.
        assertNull(users.getTempDriverEntity());
    }
}
