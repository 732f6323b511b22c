package anda.travel.driver.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.module.order.OrderTestBase;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Paying through WeChat from the pay sheet: the server's prepay order goes to the WeChat SDK
 * (WxPayUtils); with no WeChat app here no payment follows, and the order stays unpaid.
 */
public class OrderWxPayTest extends OrderTestBase {

    @Test
    public void wechatChoiceReachesTheSdkAndTheOrderStaysUnpaid() throws Exception {
        OrderPayActivity.start(caller(), "1005", 52.0);
        OrderPayActivity activity = open(OrderPayActivity.class, nextStarted());
        RecyclerView list = activity.findViewById(R.id.rec_list);
        waitFor("the pay types", () -> list.getChildCount() > 1);
        TextView wechat = list.getChildAt(1).findViewById(R.id.tv_item);
        assertEquals(activity.getString(R.string.order_pay_wechat), wechat.getText().toString());

        tap(list.getChildAt(1));
        waitFor("the WeChat request", () -> "wx0a1b2c3d4e5f6a7b".equals(AppConfig.wxAppId));
        assertFalse(activity.isFinishing());
        assertTrue(server.state("order:1005").contains("\"payStatus\":100"));
    }
}
