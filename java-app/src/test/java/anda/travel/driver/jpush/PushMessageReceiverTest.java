/*
 * Checks that the manifest routes the JPush RECEIVE_MESSAGE broadcast to PushMessageReceiver, and
 * that onNotifyMessageArrived rebroadcasts a notification that carries extras but sends nothing
 * for one without them. The receiver is called directly with the Robolectric application as its
 * context. Robolectric's shadow of that application records every broadcast it sends, and both
 * tests inspect that record.
 */
package anda.travel.driver.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.module.LoggedInTestBase;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.NotificationMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A JPush notification reaching the app: the manifest hands the SDK's RECEIVE_MESSAGE broadcast to
 * PushMessageReceiver, which passes a known pushType on to the app as MESSAGE_RECEIVED_ACTION.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest extends LoggedInTestBase {

    @Test
    public void arrivedNotificationIsRebroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK addresses this action with the app's package as category, so the query must
        // carry the same category to match the manifest filter.
        Intent sdk = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(sdk, 0);
        // Only the first resolved receiver is checked, so another receiver listed after it would
        // not fail the test.
        assertEquals(PushMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);

        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "新订单";
        message.notificationContent = "您有一个新订单";
        // The receiver reads pushType 101 from this JSON string, and the same string must come
        // back unchanged in the rebroadcast.
        message.notificationExtras = "{\"pushType\":\"101\",\"orderId\":\"o1\"}";
        new PushMessageReceiver().onNotifyMessageArrived(app, message);

        // The last recorded broadcast is taken as the receiver's, since the call above is the
        // latest thing that sends one.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent out = sent.get(sent.size() - 1);
        assertEquals("com.lycx.jpushlibrary.MESSAGE_RECEIVED_ACTION", out.getAction());
        assertEquals(message.notificationExtras, out.getStringExtra("message"));
        assertTrue(out.getStringExtra("notificationTitle").equals("新订单"));
    }

    @Test
    public void notificationWithoutExtrasIsNotRebroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "系统通知";
        message.notificationContent = "明天系统维护";
        // The count is taken first so that broadcasts sent earlier in the same application do not
        // count against the check.
        int before = shadowOf(app).getBroadcastIntents().size();
        new PushMessageReceiver().onNotifyMessageArrived(app, message);

        assertEquals(before, shadowOf(app).getBroadcastIntents().size());
    }
}
