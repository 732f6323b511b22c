/*
 * Each test builds a TypedLogin as the presenter's view, calls login() and polls until either
 * driverInfo is filled or a toast appears. The stored app token is emptied before and after each
 * test, so any token seen can only come from that test's login. The other test classes also use
 * TypedLogin to log in before their screens open.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.common.DriverSessionStore;
import app.order2.LoginPresenter2;
import app.view.LoginView;
import com.draroza.library.base.APP;
import com.draroza.library.bean.DriverInfoEntity;
import com.draroza.library.bean.VersionUpdateEntity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The driver logs in through the app's own presenter (LoginPresenter2 over the DriverApi that APP's component
 * builds) against the server stand-in, which driver.kotlin.host points at.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    /** The login screen as the presenter sees it: account and password typed, answers recorded. */
    public static class TypedLogin implements LoginView {
        /**
         * Package-private, so that the presenter's callbacks and the tests read the same fields
         * directly.
         */
        final String phone, password;
        /**
         * Null until onDriverInfoLoaded runs; callers poll it to learn that the login succeeded.
         */
        DriverInfoEntity driverInfo;
        /**
         * Set and cleared by the show and hide callbacks; after a finished login it is expected to
         * be false.
         */
        boolean loading;

        public TypedLogin(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        @Override public String getPhone() { return phone; }
        @Override public String getPassword() { return password; }
        @Override public void onDriverInfoLoaded(DriverInfoEntity entity) { driverInfo = entity; }
        @Override public void onVersionLoaded(VersionUpdateEntity entity) { }
        @Override public void showLoadingView(String title) { loading = true; }
        @Override public void showLoadingView() { loading = true; }
        @Override public void hideLoadingView() { loading = false; }
        @Override public void showWaitDialog(String title) { }
        @Override public void hideWaitDialog() { }
        /**
         * The application context is returned because this view has no activity of its own.
         */
        @Override public Context getCurrentContext() { return RuntimeEnvironment.getApplication(); }
        /**
         * Messages are dropped here, so refusals are checked through ShadowToast instead.
         */
        @Override public void toast(String msg) { }
    }

    private Activity screen;

    @Before
    public void foreground() {
        // Set again before each test because the property is JVM-wide and other classes point it
        // at their own servers.
        System.setProperty("driver.kotlin.host", server.url());
        // Cleared first so that the token assertions below can only see what this test's login
        // stored.
        DriverSessionStore.INSTANCE.setAppToken("");
        // the app is in the foreground (its toasts show only then)
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void close() {
        // Cleared again after each test so that no token is left in the shared
        // DriverSessionStore.INSTANCE.
        DriverSessionStore.INSTANCE.setAppToken("");
    }

    /**
     * Polls up to 200 times, 25 ms apart, idling the main looper between checks, and returns
     * silently on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void rightPasswordLogsInAndLoadsTheDriver() throws Exception {
        // Confirms that Robolectric created the app's own Application, whose component supplies
        // getOrderApi.
        assertTrue(RuntimeEnvironment.getApplication() instanceof APP);
        TypedLogin view = new TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), view).login();
        waitFor(() -> view.driverInfo != null);

        assertNotNull(view.driverInfo);
        // The uuid and token are the values the StubServer returns for this account.
        assertEquals("d1", view.driverInfo.getUuid());
        assertEquals("tk-d1-5f3a9c", DriverSessionStore.INSTANCE.getAppToken());
        // The loading view must be hidden again once the login has finished.
        assertTrue(!view.loading);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        TypedLogin view = new TypedLogin("13800138000", "654321");
        new LoginPresenter2(APP.appComponent.getOrderApi(), view).login();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertNull(view.driverInfo);
        // A refused login must store no token.
        assertEquals("", DriverSessionStore.INSTANCE.getAppToken());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        TextView message = toast.getView().findViewById(R.id.tv_toast_message);
        // The server's message is read from the app's own toast layout.
        assertEquals("账号或密码错误", message.getText().toString());
    }
}
