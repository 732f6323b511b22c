package anda.travel.driver.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.login.LoginActivity;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Tests of screens a logged-in driver reaches: the server stand-in runs, the app points at it and the
 * job's test logs the account in through the login screen (logIn), as LoginTest does.
 */
public abstract class LoggedInTestBase {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    protected static StubServer server;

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

    /** Logs the account in through the login screen. */
    protected void logIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // logged in once the login screen has handled the answer (it clears the dispatch and closes), not
        // already when the repository holds the driver: a test must not race that answer
        assertTrue("not logged in", waitFor(() -> Application.getAppComponent().getUserRepository().isLogin()
                && login.isFinishing()));
    }

    /** Runs the main thread until the condition holds (requests answered), at most 40 s. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
