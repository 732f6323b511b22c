package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.serverStep;
import static com.draroza.driverclient.OrderFeeConfirmTest.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.OrderOnGoingActivity;
import com.draroza.library.base.APP;
import com.draroza.library.widget.SlideView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** On the way: the trip screen shows the order and its live fare, and the slide sends the next step to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderOnGoingTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @org.junit.After
    public void closeScreens() {
        OrderDetailTest.closeAll();
    }

    @Before
    public void logIn() throws Exception {
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    @Test
    public void theTripShowsItsFareAndTheSlideWaitsForThePassenger() throws Exception {
        serverStep(server, "1003", "lycxwyc/app/driver/order/depart");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnGoingActivity.class)
                .putExtra("order_id", "1003");
        Activity screen = OrderDetailTest.open(OrderOnGoingActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("￥45.5"));
        assertTrue(texts(root).toString(), texts(root).contains("￥45.5"));
        assertTrue(texts(root).toString(), texts(root).contains("人民广场"));

        ((SlideView) screen.findViewById(R.id.slide_view)).finishSlide();
        waitUntil(() -> false);
        assertTrue(!screen.isFinishing());
        assertTrue(server.state("order:1003").contains("\"subStatus\":20200"));
    }
}
