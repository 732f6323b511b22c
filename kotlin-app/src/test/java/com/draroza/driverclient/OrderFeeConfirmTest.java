/*
 * Takes stored order 1003 on the shared server through its trip steps by direct HTTP calls, then
 * opens the fee confirm screen on it. The test checks the fare shown, adds a highway fee of 10
 * through the input dialog, and checks the new total both right away and after a pause and resume
 * reloads the fees. Finishing the slide and confirming the dialog must store the new fare on the
 * server and lead on to the order detail. Screens open through OrderDetailTest.open, and waits use
 * OrderDetailTest.waitUntil.
 */
package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.driverclient.activity.OrderDetailActivity;
import com.draroza.driverclient.activity.OrderFeeConfirmActivity;
import com.draroza.library.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** At the destination the driver adds a surcharge through the fee input dialog and slides to confirm the fare. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderFeeConfirmTest extends OrderScreenTestBase {
    /** Moves a stored order on the server (the steps before this screen, done by earlier screens). */
    static void serverStep(StubServer server, String orderId, String path) throws Exception {
        // Posts the order id as a form, with the token the server recorded at login as the access
        // token.
        Request request = new Request.Builder().url(server.url() + path)
                .header("Access-Token", server.state("token"))
                .post(new FormBody.Builder().add("orderId", orderId).build()).build();
        try (Response answer = new OkHttpClient().newCall(request).execute()) {
            // The response body becomes the failure message, and try-with-resources closes the
            // response.
            assertTrue(answer.body().string(), answer.isSuccessful());
        }
    }

    /** The text of the app's latest toast (ToastManager shows its own view). */
    static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /**
     * Collects the text of every TextView under the view, including EditTexts, depth first and in
     * child order.
     */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    @Test
    public void aSurchargeIsAddedAndTheFareConfirmed() throws Exception {
        // The four steps run in trip order and leave order 1003 arrived at its destination, the
        // state this screen expects.
        for (String step : new String[]{"order/pickup", "order/wait", "order/depart", "order/arrive"}) {
            serverStep(server, "1003", "lycxwyc/app/driver/" + step);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFeeConfirmActivity.class)
                .putExtra("order_id", "1003").putExtra("distance", "12.3公里").putExtra("esdistance", "12公里")
                .putExtra("time", "25分钟");
        Activity screen = OrderDetailTest.open(OrderFeeConfirmActivity.class, intent);
        RecyclerView fees = screen.findViewById(R.id.rv_fee_detail);
        View root = screen.findViewById(android.R.id.content);
        // The wait needs both loaded fee rows and the total of 45.5元 somewhere on the screen.
        waitUntil(() -> fees.getChildCount() > 0 && texts(root).contains("45.5元"));
        assertTrue(texts(root).toString(), texts(root).contains("45.5元"));
        // Built from the extras: the estimated 12公里, the actual 12.3公里 and the 25分钟 time.
        assertEquals("本单预估里程:12公里,实际行驶里程:12.3公里\n全程用时:25分钟",
                ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());

        // 高速费: tap the value, type 10, confirm
        screen.findViewById(R.id.high_speed_fee_view).findViewById(R.id.tv_value).performClick();
        // Tapping the value opens the price input dialog, which is the latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.price_input)).setText("10");
        // The dialog's label view is what confirms the typed price.
        input.findViewById(R.id.label_view).performClick();
        ShadowLooper.idleMainLooper();
        // The total of 45.5 plus the 10 just typed gives 55.5元.
        assertTrue(texts(root).toString(), texts(root).contains("55.5元"));

        // the driver looks at the fee rules and comes back: the fees load again on resume
        boolean[] reloaded = new boolean[1];
        // onChanged fires when the adapter reports a full data change, which the reload on resume
        // should cause.
        fees.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The last controller in the shared list is the fee confirm screen opened above. Pausing
        // and resuming it stands for coming back from the rules screen.
        OrderDetailTest.opened.get(OrderDetailTest.opened.size() - 1).pause().resume();
        waitUntil(() -> reloaded[0]);
        // The total must still include the 10 after the reload.
        assertTrue(texts(root).toString(), texts(root).contains("55.5元"));

        ((SlideView) screen.findViewById(R.id.slide_view)).finishSlide();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The server records the confirmed fare as sub-status 30100 with a total fare of 55.5.
        waitUntil(() -> server.state("order:1003").contains("\"subStatus\":30100"));
        String order = server.state("order:1003");
        assertTrue(order, order.contains("\"subStatus\":30100"));
        assertTrue(order, order.contains("\"totalFare\":55.5"));
        // The screen finishes itself after confirming, and the screen it starts is the order
        // detail.
        waitUntil(() -> screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
