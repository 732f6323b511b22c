/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), which no registry here
 * serves: a BroadcastReceiver that hands what the push service delivers to the callbacks the app
 * overrides. There is no JPush service here; a delivery is this stand-in's own plain form: a
 * broadcast of ACTION (the action the app's manifest registers its receiver for) to the receiver,
 * with EXTRA_KIND (KIND_ARRIVED: a notification arrived, KIND_OPENED: the user opened it,
 * KIND_MESSAGE: a custom message), EXTRA_TITLE, EXTRA_CONTENT and EXTRA_EXTRAS (JSON text). The
 * other callbacks stay empty: nothing here reports alias, tag, registration or connection results.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_MESSAGE.equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.title = intent.getStringExtra(EXTRA_TITLE);
            message.message = intent.getStringExtra(EXTRA_CONTENT);
            message.extra = intent.getStringExtra(EXTRA_EXTRAS);
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
        if (KIND_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, message);
        } else if (KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
