/*
 * Checks the settings screen of a logged-in driver against a stub server that the whole class
 * shares. Before each test the server's URL goes into a system property, and a LoginPresenter2
 * login runs until its TypedLogin has driver info. Only then is SettingActivity built for the
 * test. The tests tap the screen's views and read toasts, dialogs, the session store and the
 * intents handed to the application's shadow. The version test switches the server's offered
 * version and sets it back at its end.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.common.DriverSessionStore;
import app.dialog.ProgressDialog;
import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.SettingActivity;
import com.draroza.library.base.APP;
import com.draroza.library.widget.SwitchView;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The settings screen of a logged-in driver: the order broadcast switch, the version check (a newer version downloaded for the installer), and logging out back to the login route. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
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
        // System properties are JVM-wide, so another class's server URL is replaced before this
        // test's login uses the API.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Unlike a plain idle, each round also moves the main looper's clock 25 ms, so tasks posted
     * with a delay come due; 200 rounds move it about five seconds. It returns quietly on a
     * timeout and leaves the failure to the caller's assertion.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); // the update dialog shows after a delay
        }
    }

    @Test
    public void theInstalledVersionIsTheNewest() throws Exception {
        screen.findViewById(R.id.tv_check_version).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        // The toast carries its own view, so the text is read from its tv_toast_message child.
        assertEquals("当前版本已是最新版本", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the update is saved where the app names it, in a device's shared storage
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Makes the server offer a version above the installed one, which turns the check into the
        // update dialog instead of the toast.
        server.offerVersion("1.1");
        screen.findViewById(R.id.tv_check_version).performClick();
        // Waits for a ProgressDialog that is showing, not just created, before its ok button is
        // tapped.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing handed to the installer", installer);
        // The APK MIME type marks the intent as one for the package installer.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        server.offerVersion("1.0"); // the other tests' server has the app's own version again
    }

    @Test
    public void theOrderBroadcastSwitchShowsItsState() {
        SwitchView broadcast = screen.findViewById(R.id.sw_order);
        // The current state is read first, so the test holds whichever way earlier runs left the
        // stored switch.
        boolean on = DriverSessionStore.INSTANCE.isOrderSwitchOn();
        int before = OrderReportSettingTest.shown(broadcast.getDrawable());
        broadcast.performClick();
        // Checked right after the click with no looper run, so the click itself must store the new
        // state.
        assertEquals(!on, DriverSessionStore.INSTANCE.isOrderSwitchOn());
        assertNotEquals(before, OrderReportSettingTest.shown(broadcast.getDrawable()));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLoginRoute() throws Exception {
        screen.findViewById(R.id.tv_login_out).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirm dialog", confirm);
        assertEquals("是否退出登录", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Runs what the confirm posted, so the session is cleared and the login route started
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("", DriverSessionStore.INSTANCE.getAppToken());
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no return to the login screen", toLogin);
        // The login screen is reached through a URI in the intent's data, not through an explicit
        // class.
        assertEquals("lycx://login", String.valueOf(toLogin.getData()));
    }
}
