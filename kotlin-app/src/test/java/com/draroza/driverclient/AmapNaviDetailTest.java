/*
 * Drives order 1003 through three driver steps on the StubServer and then opens the navigation
 * detail screen with the order read back. It then waits for a route to be planned and checks the
 * first waypoint and the first route point. Login through LoginPresenter2 comes before any order
 * step. The screen is opened and torn down through OrderDetailTest's helpers, and the server is
 * closed in finally.
 */
package com.draroza.driverclient;

import static com.draroza.driverclient.MainScreenTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.serverStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.AmapNaviDetailActivity;
import com.draroza.library.base.APP;
import com.draroza.library.bean.OrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The navigation detail screen (nothing in the app opens it) plans the route of the order it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AmapNaviDetailTest {

    @Test
    public void anOrderUnderWayIsRoutedFromItsOriginToItsDestination() throws Exception {
        StubServer server = StubServer.start();
        try {
            // This class has no class-level setup, so the host property is set here, after this
            // test's server has started and before the first request.
            System.setProperty("driver.kotlin.host", server.url());
            LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
            new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
            waitUntil(() -> login.driverInfo != null);
            // The steps are posted in this order, and the subStatus assertion below depends on all
            // three having run.
            for (String step : new String[]{"order/pickup", "order/wait", "order/depart"}) {
                serverStep(server, "1003", "lycxwyc/app/driver/" + step);
            }
            // blockingFirst waits for the first emission, so the order is read synchronously
            // before the intent is built.
            OrderEntity order = APP.appComponent.getOrderApi().getOrderDetail("1003", 42).blockingFirst();
            assertEquals(Integer.valueOf(20400), order.getSubStatus());

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmapNaviDetailActivity.class).putExtra("order_entity", order);
            AmapNaviDetailActivity navi = OrderDetailTest.open(AmapNaviDetailActivity.class, intent);
            assertNotNull(navi.getNaviView());
            // Route planning finishes after the screen opens, so the coordinates are read only
            // once the activity reports at least one route point.
            waitUntil(() -> !navi.getRouteLatLngs().isEmpty());
            assertEquals(31.2304, navi.getWayPoints().get(0).getLatitude(), 1e-6);
            assertEquals(121.3200, navi.getRouteLatLngs().get(0).getLongitude(), 1e-6);
        } finally {
            // closeAll runs before server.close, and both run even when an assertion above fails.
            OrderDetailTest.closeAll();
            server.close();
        }
    }
}
