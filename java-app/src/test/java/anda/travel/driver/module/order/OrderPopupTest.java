/*
 * Drives the order popup through Robolectric. popup() reads the order from the server, builds the
 * intent the push handler would send and opens the screen. It then moves the main looper past the
 * look-only delay, so every test starts with a live grab button. The grab tests tap, then wait on
 * the server's stored order and the button text before posting a result event built by push(). The
 * failure test posts its event straight after opening. Events go out on the default EventBus only
 * after popup() has returned the open screen.
 */
package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketData;
import anda.travel.driver.socket.SocketPushContent;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A new order pops up (as the push handler opens it): after the look-only countdown the driver
 * grabs it; the grab-success push opens the order, a refused grab shows the server's reason, a
 * grab-failure push shows its text.
 */
public class OrderPopupTest extends OrderTestBase {

    /**
     * Returns only once the grab button is on, so callers can tap at once; the start address check
     * shows the ORDER_VO extra reached the screen.
     */
    private OrderPopupActivity popup(String uuid) {
        OrderVO vo = order(uuid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", vo);
        OrderPopupActivity activity = open(OrderPopupActivity.class, intent);
        assertEquals(vo.originAddress, ((TextView) activity.findViewById(R.id.tv_start)).getText().toString());
        // 3 s to look, then the grab window
        assertFalse(activity.findViewById(R.id.tv_grab).isEnabled());
        // The paused main looper runs delayed tasks only when its clock is moved; 4 s clears the 3
        // s look-only delay with a second to spare.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.tv_grab).isEnabled());
        return activity;
    }

    /**
     * The payload of a grab-result push; the uuid goes in both the content's orderUuid and the
     * data's orderId, so the event names the order at both levels.
     */
    private static SocketPushContent push(String uuid, String msg) {
        SocketPushContent content = new SocketPushContent();
        content.orderUuid = uuid;
        content.data = new SocketData();
        content.data.orderId = uuid;
        content.data.msg = msg;
        return content;
    }

    @Test
    public void grabbedOrderOpensWhenTheSuccessPushArrives() throws Exception {
        OrderPopupActivity activity = popup("1001");
        tap(activity.findViewById(R.id.tv_grab));
        // The tap only sends the request; this wait holds until the server's stored order 1001
        // names d1 as the actual driver.
        waitFor("the grab", () -> server.state("order:1001").contains("\"actualDriverUuid\":\"d1\""));
        // Once the button shows the waiting text, the screen is waiting for the result push;
        // posting earlier would test a different state.
        waitFor("the wait for the result", () -> ((TextView) activity.findViewById(R.id.tv_grab)).getText().toString().startsWith("抢单中"));

        // The success push arrives as an OrderEvent with CODE_30202, as the push handler would
        // post it.
        EventBus.getDefault().post(new OrderEvent(OrderEvent.CODE_30202, push("1001", "抢单成功")));
        waitFor("the order screen", activity::isFinishing);
        // getNextStartedActivity removes the intent it returns, so a second call would not see
        // this one again.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("ORDER_UUID"));
    }

    @Test
    public void refusedGrabShowsTheServersReasonAndCloses() throws Exception {
        // For order 1003 the server refuses the grab, and its reply text comes back as a toast; no
        // push is posted in this case.
        OrderPopupActivity activity = popup("1003");
        tap(activity.findViewById(R.id.tv_grab));
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grabFailurePushShowsItsText() throws Exception {
        OrderPopupActivity activity = popup("1002");
        // No tap here: the failure push arrives while the grab window is still open.
        EventBus.getDefault().post(new OrderEvent(OrderEvent.CODE_30203, push("1002", "该订单已被其他司机抢走")));
        // Runs what the post queued on the main thread before the failure text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("该订单已被其他司机抢走", ((TextView) activity.findViewById(R.id.tv_fail)).getText().toString());
        // the popup closes when its 3 s run out
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
