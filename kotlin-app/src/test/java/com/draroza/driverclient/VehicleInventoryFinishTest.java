package com.draroza.driverclient;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.draroza.driverclient.activity.inventory.VehicleInventoryFinishActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The done page after an inspection is submitted (opened as VehicleInventoryNewActivity opens it): back closes it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryFinishTest {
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

    @Test
    public void theBackButtonClosesTheDonePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInventoryFinishActivity.class);
        Activity done = Robolectric.buildActivity(VehicleInventoryFinishActivity.class, intent).setup().get();
        done.findViewById(R.id.back_button).performClick();
        assertTrue(done.isFinishing());
    }
}
