/*
 * Drives PwdModifyActivity against a StubServer started once per class, logging in through the
 * user repository and building a fresh screen before each test. fill types the old, new and
 * confirmation passwords and clicks the change button. A mismatched confirmation must be refused
 * on the screen with the server's password unchanged. A valid change must reach the server and
 * show a relogin SweetAlertDialog, whose confirm button must start LoginActivity, log the driver
 * out and finish the screen.
 */
package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.account.modify.PwdModifyActivity;
import anda.travel.driver.module.login.LoginActivity;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubs.server.StubServer;

/**
 * Password change with old, new and repeated password: the screen's checks, then the server keeps
 * the new one and the driver is sent to log in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PwdModifyTest {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    private static StubServer server;
    /**
     * Built anew in logInAndOpen before each test, after the login has finished.
     */
    private PwdModifyActivity activity;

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
        // Lets ButterKnife's debounce post run so that clicks in the next test are taken.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void logInAndOpen() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", "13800138000");
        // Uses the server's current password, so the login still works after a test has changed
        // it.
        params.put("password", server.state("password"));
        // Blocks until the server answers, so the screen below is built for a logged-in driver.
        Application.getAppComponent().getUserRepository().reqLogin(params).toBlocking().first();
        activity = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
    }

    private void fill(String oldPw, String newPw, String confirm) {
        ((EditText) activity.findViewById(R.id.et_old_pw)).setText(oldPw);
        ((EditText) activity.findViewById(R.id.et_new_pw)).setText(newPw);
        ((EditText) activity.findViewById(R.id.et_comfig_pw)).setText(confirm);
        activity.findViewById(R.id.btn_confirm_change).performClick();
    }

    @Test
    public void differentConfirmationIsNotSent() {
        String before = server.state("password");
        fill(before, "abc123456", "abc654321");
        // The toast is read without waiting, because the mismatch is caught on the screen before
        // any request.
        assertEquals(activity.getString(R.string.new_cofirm_different), ShadowToast.getTextOfLatestToast());
        // Matching the value read before shows that no request changed the server's password.
        assertEquals(before, server.state("password"));
    }

    @Test
    public void newPasswordIsKeptAndDriverLogsInAgain() throws Exception {
        fill(server.state("password"), "abc123456", "abc123456");
        Dialog dialog = null;
        // Up to 200 rounds of 50 ms. A progress-type SweetAlertDialog shown while the request runs
        // is skipped, so only the prompt that follows it ends the loop.
        for (int i = 0; i < 200 && dialog == null; i++) {
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof SweetAlertDialog && latest.isShowing()
                    && ((SweetAlertDialog) latest).getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
                dialog = latest;
            }
            Thread.sleep(50);
        }
        assertNotNull("no relogin prompt", dialog);
        // Checked once the prompt shows, which the test treats as the point where the server holds
        // the new password.
        assertEquals("abc123456", server.state("password"));

        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent next = null;
        // Pumped the same way, up to about 10 s, until the confirm click leads to a started
        // activity.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
        assertTrue(activity.isFinishing());
    }
}
