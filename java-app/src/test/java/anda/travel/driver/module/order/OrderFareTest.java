package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.order.price.PriceRulesActivity;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.view.HeadView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The fare after the trip (PriceCheckActivity.start, as the order detail opens it): the order's
 * fare lines, a highway fee added, the slide confirms the fare; the order then awaits payment, and
 * its fare detail adds up to the confirmed fare.
 */
public class OrderFareTest extends OrderTestBase {

    @Test
    public void driverAddsAFeeAndConfirmsTheFare() throws Exception {
        // the trip of 1003 up to the passenger on board
        orders().reqPickUpPas("1003").toBlocking().first();
        orders().reqDepart("1003").toBlocking().first();
        orders().reqGeton("1003").toBlocking().first();

        PriceCheckActivity.start(caller(), "1003", order("1003"));
        PriceCheckActivity activity = open(PriceCheckActivity.class, nextStarted());
        TextView price = activity.findViewById(R.id.tv_price);
        RecyclerView lines = activity.findViewById(R.id.recycler_view);
        waitFor("the fare lines", () -> lines.getAdapter().getItemCount() == 3);
        assertEquals("45.50元", price.getText().toString());

        PlusMinusView highway = activity.findViewById(R.id.pm_highway);
        tap(highway.getChildAt(2));
        tap(highway.getChildAt(2));
        assertEquals("47.50元", price.getText().toString());

        slide(activity.findViewById(R.id.slide_view));
        waitFor("the confirmed fare", activity::isFinishing);
        assertTrue(server.state("order:1003").contains("\"totalFare\":47.5"));
        assertTrue(server.state("order:1003").contains("\"mainStatus\":30"));
        Intent next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        // its fare detail: the trip's three lines and the highway fee, adding up to the confirmed fare
        PriceDetailActivity.start(caller(), "1003", new OrderCostEntity(null, 0.0), "1");
        PriceDetailActivity detail = open(PriceDetailActivity.class, nextStarted());
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        waitFor("the fare lines", () -> items.getAdapter().getItemCount() == 4);
        assertEquals("47.50元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void driverEntersTheFareWithTolls() throws Exception {
        // order 1001 taken and driven to the destination (20500)
        HashMap<String, String> grab = new HashMap<>();
        grab.put("orderId", "1001");
        orders().reqGrab(grab).toBlocking().first();
        orders().reqPickUpPas("1001").toBlocking().first();
        orders().reqDepart("1001").toBlocking().first();
        orders().reqGeton("1001").toBlocking().first();
        orders().reqArrive("1001", 5.2, 1).toBlocking().first();

        PriceInputActivity.start(caller(), "1001", order("1001"));
        PriceInputActivity activity = open(PriceInputActivity.class, nextStarted());
        RecyclerView lines = activity.findViewById(R.id.recycler_view);
        waitFor("the fare lines", () -> lines.getAdapter().getItemCount() == 3);

        // no fare typed: nothing is sent
        slide(activity.findViewById(R.id.slide_view));
        assertEquals("请输入应收车费", ShadowToast.getTextOfLatestToast());

        // the title bar's right text opens the order
        TextView right = ((HeadView) activity.findViewById(R.id.head_view)).getRightTextView();
        assertEquals("订单详情", right.getText().toString());
        tap(right);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the highway fee typed in its dialog, which raises the keyboard 100 ms after it shows, on the UI thread
        Thread[] keyboardBy = new Thread[1];
        shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setSoftInputVisibilityHandler(shown -> keyboardBy[0] = Thread.currentThread());
        PlusMinusView highway = activity.findViewById(R.id.pm_highway);
        tap(highway.getChildAt(1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Thread.currentThread(), keyboardBy[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText fee = dialog.findViewById(R.id.edInput);
        fee.setText("12");
        tap(dialog.findViewById(R.id.tvSure));
        assertEquals(12, highway.getCurrentValue());

        ((EditText) activity.findViewById(R.id.et_price)).setText("50");
        tap(((PlusMinusView) activity.findViewById(R.id.pm_parking)).getChildAt(2));
        slide(activity.findViewById(R.id.slide_view));
        waitFor("the fare sent", activity::isFinishing);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fareLinesAndRules() throws Exception {
        PriceDetailActivity.start(caller(), "1005", new OrderCostEntity(null, 52.0), "1");
        PriceDetailActivity detail = open(PriceDetailActivity.class, nextStarted());
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        waitFor("the fare lines", () -> lines.getAdapter().getItemCount() > 0);
        assertEquals("52.00元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());

        tap(detail.findViewById(R.id.tv_rule));
        PriceRulesActivity rules = open(PriceRulesActivity.class, nextStarted());
        RecyclerView ruleList = rules.findViewById(R.id.rv_price_rules);
        waitFor("the fare rules", () -> ruleList.getAdapter() != null && ruleList.getAdapter().getItemCount() == 3);

        // the other ride type while the server can't be reached: the error, and no rules of the type before
        server.close();
        try {
            rules.findViewById(R.id.rb_appoint_usecar).performClick();
            waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ruleList.getAdapter().getItemCount());
        } finally {
            // a server of its own for the tests after this one (the app is built anew for each)
            startServer();
        }
    }
}
