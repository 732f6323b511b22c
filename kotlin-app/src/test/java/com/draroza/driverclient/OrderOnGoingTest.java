package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.serverStep;
import static com.draroza.driverclient.OrderFeeConfirmTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.DriverSessionStore;
import com.draroza.driverclient.activity.OrderFeeConfirmActivity;
import com.draroza.driverclient.activity.OrderOnGoingActivity;
import com.draroza.library.utils.SharedPrefs;
import com.draroza.library.widget.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** On the way: the trip screen shows the order and its live fare; its slides send wait, depart and arrive to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderOnGoingTest extends OrderScreenTestBase {
    @Test
    public void theTripShowsItsFareAndTheSlidesWalkItToTheFare() throws Exception {
        serverStep(server, "1003", "lycxwyc/app/driver/order/pickup"); // on the way to the passenger (20200)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnGoingActivity.class)
                .putExtra("order_id", "1003");
        Activity screen = OrderDetailTest.open(OrderOnGoingActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("￥45.5"));
        assertTrue(texts(root).toString(), texts(root).contains("￥45.5"));
        assertTrue(texts(root).toString(), texts(root).contains("人民广场"));

        SlideView slide = screen.findViewById(R.id.slide_view);
        slide.finishSlide(); // at the start: waiting for the passenger
        waitUntil(() -> server.state("order:1003").contains("\"subStatus\":20300"));
        assertTrue(server.state("order:1003").contains("\"subStatus\":20300"));
        ShadowLooper.idleMainLooper();

        slide.finishSlide(); // the passenger on board: the trip starts
        waitUntil(() -> server.state("order:1003").contains("\"subStatus\":20400"));
        assertTrue(server.state("order:1003").contains("\"subStatus\":20400"));
        ShadowLooper.idleMainLooper();

        // the tracked distance matches the recorded one, so the arrival is sent at once
        SharedPrefs.Companion.getInstance().putInt("1003-distance", 12300);
        DriverSessionStore.INSTANCE.setNetworkState(12300);
        slide.finishSlide(); // at the destination: the fare screen follows
        waitUntil(screen::isFinishing);
        assertTrue(server.state("order:1003").contains("\"subStatus\":20500"));
        assertEquals(OrderFeeConfirmActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
