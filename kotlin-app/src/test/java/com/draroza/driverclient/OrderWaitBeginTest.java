package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;
import com.draroza.library.base.APP;
import com.draroza.library.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Before the pick-up: the driver calls the passenger and slides to set off; the server's answer is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderWaitBeginTest {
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
    public void theDriverCallsThePassengerAndSlidesToPickUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitBeginActivity.class)
                .putExtra("order_id", "1003");
        Activity screen = OrderDetailTest.open(OrderWaitBeginActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("人民广场"));
        assertTrue(texts(root).toString(), texts(root).contains("人民广场"));

        screen.findViewById(R.id.iv_phone).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13900000001", String.valueOf(call.getData()));

        ((SlideView) screen.findViewById(R.id.slide_view)).finishSlide();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // the server stand-in moves an order to 20200 on depart and refuses a pick-up before arrival (see report)
        // an earlier test's request that ends now may toast too: look for this test's answer among the toasts
        waitUntil(() -> shownToastTexts().contains("订单状态已变更"));
        assertTrue(shownToastTexts().toString(), shownToastTexts().contains("订单状态已变更"));
        assertTrue(server.state("order:1003").contains("\"subStatus\":20100"));
    }

    private static List<String> shownToastTexts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
        }
        return texts;
    }
}
