package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.inventory.VehicleInventoryDetailActivity;
import com.draroza.library.base.APP;
import com.draroza.library.bean.RecordsBean;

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

/** A plan's detail, opened as the plan list's row opens it: the plan is shown and its records are loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryDetailTest {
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
    public void logIn() throws Exception {
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void thePlanAndItsRecordsShow() throws Exception {
        RecordsBean plan = new RecordsBean(null, null, null, "2026-12-31", 0, "12月盘点", "plan1", null, "全部车辆",
                "2026-12-01", "2026-11-30", "01");
        // as VehicleInventoryActivity's row does (VehicleInventoryDetailActivity.Launcher.start)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInventoryDetailActivity.class)
                .putExtra("plan_id", plan.getId()).putExtra("record_entity", plan);
        Activity detail = Robolectric.buildActivity(VehicleInventoryDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("12月盘点", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // the server stand-in's plan detail has no record yet: the empty view shows
        waitUntil(() -> detail.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nodata).getVisibility());
    }
}
