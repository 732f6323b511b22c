/*
 * Tests the trip screen once the passenger is on board. underWay first drives the order through
 * server steps, then opens the trip screen and waits for the destination name. The first test
 * feeds a distance result straight into TrackingManager's callback, then checks that the screen
 * displays it, that the fare screen receives it on arrival, and that the session store keeps the
 * metres. The second test uses order 1002, for which no health code has been uploaded: it finds
 * the upload dialog, enters a temperature, commits, and checks the server's record, the dismissed
 * dialog and the toast.
 */
package com.draroza.driverclient;

import static com.draroza.driverclient.MainScreenTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.serverStep;
import static com.draroza.driverclient.OrderFeeConfirmTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.common.DriverSessionStore;
import app.dialog.ImageUploadDialog;
import app.tracking.TrackingManager;
import com.amap.api.track.query.model.DistanceResponse;
import com.draroza.driverclient.activity.OrderFeeConfirmActivity;
import com.draroza.driverclient.activity.OrderOnGoingActivity;
import com.draroza.library.utils.SharedPrefs;
import com.draroza.library.widget.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The trip screen under way: the distance the track service reports, and the health code it asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderTripTest extends OrderScreenTestBase {
    /** Moves the order to "passenger on board" (20400) and opens its trip screen, which then shows the destination. */
    private Activity underWay(String orderId, String... before) throws Exception {
        // Each step is prefixed with the driver path and applied in the order given, so callers
        // list the steps in the sequence of the order's status transitions.
        for (String step : before) serverStep(server, orderId, "lycxwyc/app/driver/" + step);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnGoingActivity.class).putExtra("order_id", orderId);
        Activity screen = OrderDetailTest.open(OrderOnGoingActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        // The destination name shows only after the order has loaded.
        waitUntil(() -> texts(root).contains("虹桥火车站"));
        assertTrue(texts(root).toString(), texts(root).contains("虹桥火车站"));
        return screen;
    }

    @Test
    public void theTrackedDistanceIsShownAndGoesToTheFare() throws Exception {
        // The pickup, wait and depart steps take the order to 20200, 20300 and 20400 in turn.
        Activity trip = underWay("1003", "order/pickup", "order/wait", "order/depart");
        // the track service answers the screen's distance query: 1.5 km driven
        TrackingManager.INSTANCE.onDistanceCallback(new DistanceResponse(true, 1500, null));
        View root = trip.findViewById(android.R.id.content);
        // 1500 m appears as 1500 / 1000 = 1.50 km, with two decimals.
        waitUntil(() -> texts(root).contains("已行驶：1.50公里"));
        assertTrue(texts(root).toString(), texts(root).contains("已行驶：1.50公里"));

        // the planned distance was as long: the arrival goes out at once, and the fare screen gets the driven distance
        SharedPrefs.Companion.getInstance().putInt("1003-distance", 1500);
        ((SlideView) trip.findViewById(R.id.slide_view)).finishSlide();
        // The screen finishes only after the arrival has gone out and the fare screen has been
        // started.
        waitUntil(trip::isFinishing);
        Intent fare = shadowOf(trip).getNextStartedActivity();
        assertEquals(OrderFeeConfirmActivity.class.getName(), fare.getComponent().getClassName());
        // The fare screen receives the driven distance as the same formatted text.
        assertEquals("1.50公里", fare.getStringExtra("distance"));
        // The session store's network-state value holds the reported metres, 1500.
        assertEquals(1500, DriverSessionStore.INSTANCE.getNetworkState());
    }

    @Test
    public void theHealthCodeDialogUploadsTheTemperature() throws Exception {
        // no health code was uploaded for order 1002 yet: the screen asks for one
        underWay("1002", "order/asn", "order/pickup", "order/wait", "order/depart");
        // A one-element array, so the polling lambda can hand the dialog back.
        Dialog[] health = new Dialog[1];
        waitUntil(() -> {
            // Keeps the last ImageUploadDialog that is still showing, skipping any shown earlier
            // and since dismissed.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ImageUploadDialog && d.isShowing()) health[0] = d;
            return health[0] != null;
        });
        // waitUntil does not fail on timeout, so this assertion reports a dialog that never
        // appeared.
        assertNotNull("no health code dialog", health[0]);
        // The temperature option is chosen before its input is filled in.
        health[0].findViewById(R.id.opt_temp).performClick();
        ((EditText) health[0].findViewById(R.id.et_temperature)).setText("36.5");
        health[0].findViewById(R.id.btn_commit).performClick();
        // Waits for both the server's upload flag and the dialog's dismissal, since either may
        // come first.
        waitUntil(() -> server.state("order:1002").contains("\"healthCodeUploaded\":1") && !health[0].isShowing());
        assertTrue(server.state("order:1002"), server.state("order:1002").contains("\"healthTemp\":\"36.5\""));
        assertTrue(!health[0].isShowing());
        assertEquals("上传成功", OrderFeeConfirmTest.toastText());
    }
}
