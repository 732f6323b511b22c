/*
 * Starts a stub server once for the class and points the client at it through the
 * "driver.kotlin.host" property, then logs in before each test and waits for the driver info. The
 * test opens the inventory list with the same intent the mine page's row builds. On the first tab
 * it expects type "01" and one row. Selecting the second tab should switch to type "02" from page
 * 1 and show the no-data view over an empty list.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.inventory.VehicleInventoryActivity;
import com.draroza.library.base.APP;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** The plan list, opened as the mine page opens it: the server's plans load by tab (one under way, none ended). */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryPlanTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // The host must be set before any request is made, so it is set here, before the first
        // login runs.
        System.setProperty("driver.kotlin.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void logIn() throws Exception {
        // The property is set again before each login, so that login reaches this class's server
        // even if the property changed since startServer.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        // The login completes asynchronously, so the test polls until the typed login's driverInfo
        // is set.
        waitUntil(() -> login.driverInfo != null);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 200 rounds of 25 ms, about 5 s. It returns quietly on timeout, so
        // the assertion that follows reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Running the main looper's pending tasks lets callbacks posted there deliver results.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void thePlansUnderWayShowAndTheEndedTabIsEmpty() throws Exception {
        // as VehicleInventoryActivity.Launcher.start (the mine page's row) builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInventoryActivity.class);
        VehicleInventoryActivity list = Robolectric.buildActivity(VehicleInventoryActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvInventories);
        // The first tab's load is asynchronous, so the test waits for the one row the server
        // returns.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
        assertEquals("01", list.getInventoryType());

        // the second tab asks for the ended plans, from page 1: the server has none
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals("02", list.getInventoryType());
        assertEquals(1, list.getPageNum());
        waitUntil(() -> list.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
