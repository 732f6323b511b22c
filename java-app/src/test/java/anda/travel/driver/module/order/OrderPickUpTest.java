package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.order.begin.OrderBeginActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.util.Navigate;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

/**
 * The pick-up screen (Navigate.openOrderAfterBegin): the order's addresses, and the slide "passenger
 * picked up" tells the server and opens the trip to the destination.
 */
public class OrderPickUpTest extends OrderTestBase {

    @Test
    public void passengerPickedUpOpensTheTrip() throws Exception {
        // 1003 is accepted (20100): the driver goes to pick the passenger up
        Navigate.openOrderAfterBegin(caller(), "1003", order("1003"), true);
        Intent intent = nextStarted();
        assertEquals(OrderBeginActivity.class.getName(), intent.getComponent().getClassName());
        OrderBeginActivity activity = open(OrderBeginActivity.class, intent);
        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tv_start)).getText().toString());

        slide(activity.findViewById(R.id.slide_view));
        waitFor("the pick-up", activity::isFinishing);
        assertTrue(server.state("order:1003").contains("\"subStatus\":20200"));
        assertEquals(OrderOngoingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
