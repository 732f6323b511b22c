/*
 * Checks the pay sheet for order 1005 at two prices. openPay starts the sheet through
 * OrderPayActivity.start, builds it from the started intent, and waits until the pay types have
 * loaded and their rows have views. Both tests use the same order and server and change only the
 * price. The price of 52 pays and closes the sheet, while 500 leads to the insufficient-balance
 * toast, so the server's balance lies between those two values.
 */
package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.order.pay.OrderPayActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order awaiting payment from the pay sheet (OrderPayActivity.start, as the order detail
 * opens it): the server's pay types; the balance pays when it covers the price, else it says so.
 */
public class OrderPayTest extends OrderTestBase {

    private OrderPayActivity openPay(String uuid, double price) throws Exception {
        OrderPayActivity.start(caller(), uuid, price);
        Intent intent = nextStarted();
        OrderPayActivity activity = open(OrderPayActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rec_list);
        // An adapter count alone does not mean the rows are laid out; the child check makes
        // getChildAt(0) non-null for the callers.
        waitFor("the pay types", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return activity;
    }

    @Test
    public void balanceCoveringThePricePays() throws Exception {
        OrderPayActivity activity = openPay("1005", 52.0);
        RecyclerView list = activity.findViewById(R.id.rec_list);
        // Row 0 must be the balance entry, since both tests tap it as such.
        assertEquals(activity.getString(R.string.order_pay_balance),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
        tap(list.getChildAt(0));
        waitFor("the payment", () -> ShadowToast.getLatestToast() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Checked right after the toast, so the sheet has already been told to finish by the time
        // success is shown.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void balanceBelowThePriceDoesNotPay() throws Exception {
        OrderPayActivity activity = openPay("1005", 500.0);
        RecyclerView list = activity.findViewById(R.id.rec_list);
        tap(list.getChildAt(0));
        waitFor("the balance check", () -> ShadowToast.getLatestToast() != null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // On the failed check the sheet stays open.
        assertFalse(activity.isFinishing());
    }
}
