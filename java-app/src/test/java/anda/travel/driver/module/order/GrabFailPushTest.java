package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.R;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.socket.SocketService;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A grab the server refuses: besides its answer, the server pushes the result on the grab-fail topic over
 * STOMP; the push handler posts OrderEvent 30203 and the popup shows the failure.
 */
public class GrabFailPushTest extends OrderTestBase {

    @Test
    public void refusedGrabIsPushedToThePopup() throws Exception {
        Robolectric.buildService(SocketService.class).create();
        waitFor("the push channel", () -> Integer.parseInt(server.state("subscriptions")) > 0);

        // order 1003 is another's already
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", "1003");
        intent.putExtra("ORDER_VO", order("1003"));
        OrderPopupActivity popup = open(OrderPopupActivity.class, intent);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tap(popup.findViewById(R.id.tv_grab));

        waitFor("the grab-failure push", () -> popup.findViewById(R.id.layout_fail).getVisibility() == View.VISIBLE);
        assertEquals("抢单失败", ((TextView) popup.findViewById(R.id.tv_fail_title)).getText().toString());
        assertEquals("抢单失败", ((TextView) popup.findViewById(R.id.tv_fail)).getText().toString());
    }
}
