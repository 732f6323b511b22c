package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.LoginPresenter2;
import android.content.Intent;
import android.widget.Toast;
import com.draroza.driverclient.activity.OrderCancleActivity;
import com.draroza.driverclient.activity.OrderComplaintActivity;
import com.draroza.driverclient.activity.OrderDetailActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** An order's detail with its action rows; from there a complaint, and cancelling with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderDetailTest {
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

    private static String rowText(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void theDetailOffersAComplaint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "1001");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_item);
        waitUntil(() -> rows.getChildCount() >= 2);
        int complaint = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("投诉".equals(rowText(rows, i))) complaint = i;
        }
        assertEquals(true, complaint >= 0);
        rows.getChildAt(complaint).performClick();
        Intent toComplaint = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toComplaint);
        assertEquals(OrderComplaintActivity.class.getName(), toComplaint.getComponent().getClassName());
    }

    @Test
    public void anOrderIsCancelledWithAReason() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OrderCancleActivity.Companion.start(detail, "1001", "20100");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(OrderCancleActivity.class, intent).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancel_reason);
        waitUntil(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        cancel.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        assertEquals("订单取消成功", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
    }
}
