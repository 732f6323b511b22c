package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.draroza.driverclient.activity.OrderPopActivity;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;
import com.draroza.library.base.APP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A pushed order pops up with its countdown; the driver grabs it and goes to pick the passenger up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderPopTest extends OrderScreenTestBase {
    @Before
    public void agreeToProtocol() {
        // as LoginActivity does with the driver it gets back; the driver agreed to the protocol at login: the app then starts its SDKs (AMap privacy flags among them)
        app.common.DriverSessionStore.INSTANCE.setUserId(login.driverInfo.getUuid());
        app.common.DriverSessionStore.INSTANCE.setIsAgreeProtocol(true);
        APP.Companion.getApp().initSdks();
    }

    /** Opens the panel the way MainActivity.onOrderPop does (OrderPopActivity.start). */
    private Activity pop(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopActivity.class)
                .putExtra("order_id", orderId).putExtra("isDistribute", false).putExtra("isRedistribute", false)
                .putExtra("loops", 0).putExtra("loopCnt", 0);
        Activity screen = OrderDetailTest.open(OrderPopActivity.class, intent);
        TextView origin = screen.findViewById(R.id.originNameView);
        waitUntil(() -> origin.getText().length() > 0);
        assertEquals("人民广场", origin.getText().toString());
        assertEquals("虹桥火车站", ((TextView) screen.findViewById(R.id.destNameView)).getText().toString());
        return screen;
    }

    @Test
    public void theDriverGrabsThePushedOrder() throws Exception {
        Activity screen = pop("1001");
        TextView grab = screen.findViewById(R.id.grabBtn);
        waitUntil(() -> grab.getText().toString().startsWith("抢单\n"));
        assertTrue(grab.getText().toString(), grab.getText().toString().startsWith("抢单\n1"));

        grab.performClick();
        waitUntil(() -> server.state("order:1001").contains("\"mainStatus\":20"));
        assertTrue(server.state("order:1001").contains("\"subStatus\":20100"));
        // the grab result is read back after the four-second wait, then the pick-up screen opens
        for (int i = 0; i < 4 && !screen.isFinishing(); i++) waitUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderWaitBeginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("order_id"));
    }

    @Test
    public void aGrabTheServerRefusesShowsItsMessage() throws Exception {
        Activity screen = pop("1002");
        // another driver took it first
        OrderFeeConfirmTest.serverStep(server, "1002", "lycxwyc/app/driver/order/asn");
        screen.findViewById(R.id.grabBtn).performClick();
        waitUntil(() -> "订单已被抢".equals(OrderFeeConfirmTest.toastText()));
        assertEquals("订单已被抢", OrderFeeConfirmTest.toastText());
    }
}
