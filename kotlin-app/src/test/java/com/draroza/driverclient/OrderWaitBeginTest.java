/*
 * Drives the wait-for-pick-up screen of order 1003 from start to finish. It opens the screen and
 * waits for the order's data. It taps the phone icon and checks the dial intent. It then finishes
 * the slide, confirms the dialog, and checks both the server's stored order and the trip screen
 * being started. The shadow's started-activity queue is read in order, so the dial intent has to
 * be taken off it before the trip screen's intent can be read.
 */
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

import com.draroza.driverclient.activity.OrderOnGoingActivity;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;
import com.draroza.library.widget.SlideView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Before the pick-up: the driver calls the passenger and slides to set off; the server's answer is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderWaitBeginTest extends OrderScreenTestBase {
    @Test
    public void theDriverCallsThePassengerAndSlidesToPickUp() throws Exception {
        // Granted before the screen opens, so the phone tap is expected to start the dial activity
        // with no permission step in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitBeginActivity.class)
                .putExtra("order_id", "1003");
        Activity screen = OrderDetailTest.open(OrderWaitBeginActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("人民广场"));
        // Repeats the wait's condition with the screen's texts as the message, so a failure shows
        // what was displayed instead.
        assertTrue(texts(root).toString(), texts(root).contains("人民广场"));

        screen.findViewById(R.id.iv_phone).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peekNextStartedActivity only looked at,
        // which leaves the trip screen's intent next in line.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13900000001", String.valueOf(call.getData()));

        ((SlideView) screen.findViewById(R.id.slide_view)).finishSlide();
        // Runs the tasks the slide posted, so the confirm dialog exists before getLatestDialog is
        // asked for it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // the pick-up is taken (20200) and the trip screen opens
        waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(server.state("order:1003").contains("\"subStatus\":20200"));
        assertEquals(OrderOnGoingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
