package anda.travel.driver.module.order.pay;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.module.order.OrderTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying through the Alipay SDK (the type the pay sheet hands to the presenter): with no Alipay
 * here the SDK answers "not paid" and the sheet says so and stays.
 */
public class OrderPaySdkTest extends OrderTestBase {

    @Test
    public void alipayWithoutTheAppLeavesTheOrderUnpaid() throws Exception {
        OrderPayActivity.start(caller(), "1005", 52.0);
        OrderPayActivity activity = open(OrderPayActivity.class, nextStarted());
        activity.presenter.payWithType("支付宝");
        waitFor("the Alipay result", () -> ShadowToast.getLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }
}
