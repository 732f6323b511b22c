package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.common.DriverSessionStore;
import app.order2.LoginPresenter2;
import com.amap.api.location.AMapLocationClient;
import com.draroza.library.base.APP;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** After login the main screen opens on the home tab with the server's figures, notices and the duty bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    static StubServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Logs in through the app's presenter, then opens the main screen as the login screen does. */
    @Before
    public void logInAndOpenMain() throws Exception {
        System.setProperty("driver.kotlin.host", server.url());
        // the host's part: the driver agreed to the privacy terms and granted location
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DriverSessionStore.INSTANCE.setIsDutyStatus(false);
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 240 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheServersFiguresAndNotices() throws Exception {
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> main.findViewById(R.id.income_view) != null && text(R.id.income_view).contains("128.5"));
        assertTrue(text(R.id.income_view), text(R.id.income_view).contains("128.5"));
        assertTrue(text(R.id.complete_count_view).contains("3"));

        waitUntil(() -> main.findViewById(R.id.noticeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noticeLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nonetword).getVisibility());
    }

    @Test
    public void dutyOnAndOffChangesTheServerAndTheBar() throws Exception {
        waitUntil(() -> "出车".equals(text(R.id.tv_on_duty)));
        main.findViewById(R.id.tv_on_duty).performClick();
        waitUntil(() -> "1".equals(server.state("duty")) && "听单中".equals(text(R.id.tv_on_duty)));
        assertEquals("1", server.state("duty"));
        assertEquals("听单中", text(R.id.tv_on_duty));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_off_duty).getVisibility());
        assertTrue(DriverSessionStore.INSTANCE.isDutyStatus());

        main.findViewById(R.id.tv_off_duty).performClick();
        waitUntil(() -> "".equals(server.state("duty")) && "出车".equals(text(R.id.tv_on_duty)));
        assertEquals("", server.state("duty"));
        assertEquals("出车", text(R.id.tv_on_duty));
        assertTrue(!DriverSessionStore.INSTANCE.isDutyStatus());
    }

    @Test
    public void aPushedOrderOpensTheOrderPopup() throws Exception {
        waitUntil(() -> "出车".equals(text(R.id.tv_on_duty)));
        main.findViewById(R.id.tv_on_duty).performClick();
        waitUntil(() -> "1".equals(server.state("stomp")) && Integer.parseInt(server.state("subscriptions")) > 5);
        assertEquals("1", server.state("stomp"));

        server.pushOrder("1001");
        Intent[] pop = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next != null && pop[0] == null) {
                if (next.getComponent().getClassName().endsWith("OrderPopActivity")) pop[0] = next;
                next = shadowOf(main).getNextStartedActivity();
            }
            return pop[0] != null;
        });
        assertNotNull("no order popup", pop[0]);
        assertEquals("1001", pop[0].getStringExtra("order_id"));
    }
}
