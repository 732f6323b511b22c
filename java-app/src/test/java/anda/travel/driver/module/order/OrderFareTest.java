package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.widget.PlusMinusView;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The fare after the trip (PriceCheckActivity.start, as the order detail opens it): the order's
 * fare lines, a highway fee added, the slide confirms the fare; the order then awaits payment.
 */
public class OrderFareTest extends OrderTestBase {

    @Test
    public void driverAddsAFeeAndConfirmsTheFare() throws Exception {
        // the trip of 1003 up to the passenger on board
        orders().reqDepart("1003").toBlocking().first();
        orders().reqArrive("1003", 0, 1).toBlocking().first();
        orders().reqPickUpPas("1003").toBlocking().first();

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
    }
}
