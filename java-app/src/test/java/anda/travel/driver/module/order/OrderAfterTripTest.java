/*
 * Tests the order detail and the cancel and complaint screens it opens, against the fake server
 * kept by OrderTestBase. openDetail starts the detail through Navigate.openOrder, checks the
 * intent's target, builds the screen, and waits for the complaint label as a sign that the order
 * has loaded. find searches the view tree for a label, and follow builds whichever screen the next
 * started intent names. Each test uses its own order id (1005, 1003, 1006) and reads back the
 * server's stored state.
 */
package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail (Navigate.openOrder) with its status and price, and from it the cancel and the
 * complaint, both reaching the server.
 */
public class OrderAfterTripTest extends OrderTestBase {

    private OrderDetailActivity openDetail(String uuid) throws Exception {
        Navigate.openOrder(caller(), uuid, order(uuid));
        Intent intent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity activity = open(OrderDetailActivity.class, intent);
        // The detail fills in asynchronously; waiting for this label anywhere under the decor view
        // keeps the later find calls on these screens from running before the action labels exist.
        waitFor("the order's status", () -> find(activity.getWindow().getDecorView(), "投诉") != null);
        return activity;
    }

    /** The view showing exactly this text, or null. */
    private static TextView find(View view, String text) {
        // The whole text must match exactly, so a label with extra characters is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Depth-first, parent before children; the first match in child order wins, so duplicate
        // labels resolve to the earliest one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        // Fails with a clear assertion when nothing was started, instead of a NullPointerException
        // on getComponent.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    @Test
    public void fareConfirmedOrderShowsAwaitingPayment() throws Exception {
        OrderDetailActivity activity = openDetail("1005");
        assertEquals("未支付", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("52元", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void driverCancelsAnAcceptedOrder() throws Exception {
        OrderDetailActivity detail = openDetail("1003");
        tap(find(detail.getWindow().getDecorView(), "取消订单"));
        OrderCancelActivity cancel = follow(OrderCancelActivity.class);
        RadioGroup reasons = cancel.findViewById(R.id.rg_reasons);
        // Reasons are added to the RadioGroup asynchronously, so the test waits for at least one.
        waitFor("the reasons", () -> reasons.getChildCount() > 0);
        reasons.check(reasons.getChildAt(0).getId());
        // The chosen reason's text is captured so the check on the server state can compare it
        // with what was stored.
        String reason = ((TextView) reasons.getChildAt(0)).getText().toString();
        tap(cancel.findViewById(R.id.tv_submit));
        waitFor("the cancel", cancel::isFinishing);
        // The order's JSON on the server must carry both the new status value and the exact reason
        // text.
        assertTrue(server.state("order:1003").contains("\"mainStatus\":90"));
        assertTrue(server.state("order:1003").contains("\"cancelReason\":\"" + reason + "\""));
    }

    @Test
    public void driverComplainsAboutAnOrder() throws Exception {
        OrderDetailActivity detail = openDetail("1006");
        tap(find(detail.getWindow().getDecorView(), "投诉"));
        OrderComplainActivity complain = follow(OrderComplainActivity.class);
        RecyclerView reasons = complain.findViewById(R.id.recycler_view);
        // Waits until at least two reason rows exist before tapping the first.
        waitFor("the reasons", () -> reasons.getChildCount() > 1);
        tap(reasons.getChildAt(0));
        // The title bar's right text submits the complaint.
        tap(((HeadView) complain.findViewById(R.id.head_view)).getRightTextView());
        waitFor("the complaint", () -> ShadowToast.getLatestToast() != null);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        // The server records complaints in one state string; the check only needs the order id to
        // appear in it.
        assertTrue(server.state("complaints").contains("1006"));
    }
}
