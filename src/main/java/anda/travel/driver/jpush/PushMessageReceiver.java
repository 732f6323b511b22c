/*
 * JPush receiver for the app. Tag, alias, and mobile-number results go first to the
 * TagAliasOperatorHelper singleton and then to the superclass. A tapped notification is routed by
 * the pushType in its JSON extras: "100" brings an activity to the front and "101" posts an
 * OrderJPushBean on EventBus. An arriving notification with a known pushType is re-sent as an
 * in-app broadcast carrying the raw extras, title and content. The other callbacks only log.
 */
package anda.travel.driver.jpush;

import anda.travel.driver.common.AppManager;
import anda.travel.driver.ly_driver.event.OrderJPushBean;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.util.GsonUtils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.idst.nls.internal.utils.L;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/** 接收自定义消息及通知 */
public class PushMessageReceiver extends JPushMessageReceiver {
	private static final String TAG = "PushMessageReceiver";

	// 自定义消息
	private void processCustomMessage(Context context, CustomMessage customMessage) {
		L.i(TAG,"TAG:::::::processCustomMessage");
	}

    /** * 设置标签和别名的回调 */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		Log.e(TAG, "[onMessage] " + customMessage);
		processCustomMessage(context, customMessage);
	}

	/** 点击通知栏通知后调用 */

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		try{
		// Any failure from here on, such as malformed JSON, a null map or a non-string value cast
		// to String, ends up in the empty catch at the end, so the tap is ignored.
		Map<String, Object> mapStr = GsonUtils.fromJsonMap(message.notificationExtras);
		String pushType = (String) mapStr.get("pushType");
			String orderId = (String) mapStr.get("orderId");
			// Both keys are required even for type "100", which does not use orderId.
			if (pushType != null && orderId != null){
		switch (pushType) {
			case "1":
				break;
			case "2":
				break;
			case "3":
				break;
			case "4":
				break;
			case "5":
				break;
			case "100":
							// If some activity is currently tracked by AppManager, MainActivity
							// opens; otherwise LoginActivity opens.
							Class<?> classActivity = (AppManager.getInstance().getCurrentActivity() != null) ? MainActivity.class : LoginActivity.class;
							Intent intent = new Intent(context, classActivity);
							// NEW_TASK is required to start an activity from a receiver's
							// non-activity context. CLEAR_TOP reuses an existing instance and
							// finishes the activities above it.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(intent);
			    break;
			case "101":
				EventBus.getDefault().post(new OrderJPushBean(orderId));
				break;
		}

			  }
		}catch (Throwable e) {
		}
	}

	@Override
	public void onRegister(Context context, String registrationId) {
		Log.e(TAG, "[onRegister] " + registrationId);
	}

	/**
	 * 接收极光透传的额外数据
	 */
	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		Log.e("TAG", "消息到达[onNotifyMessageArrived] " + message);
		String extras = message.notificationExtras;
		String title = message.notificationTitle;
		String content = message.notificationContent;
		Map<String, Object> data;
		try {
			// Unparseable extras end the method with only a log, and no broadcast is sent.
			data = GsonUtils.fromJsonMap(extras);
		} catch (RuntimeException e) {
			Log.e(TAG, "[onNotifyMessageArrived] extras parse failed", e);
			return;
		}
		// Missing extras or a non-string pushType are treated as an absent type.
		Object rawType = (data == null) ? null : data.get("pushType");
		String pushType = (rawType instanceof String) ? (String) rawType : null;
		// An empty pushType is treated the same as an absent one, so nothing is broadcast.
		if (pushType != null && !"".equals(pushType)) {
			switch (pushType) {
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
			case "100":
			case "101":
				// Every listed type gets the same broadcast. Unlisted types fall to the empty
				// default branch and are dropped.
				Intent intent = new Intent("com.lycx.jpushlibrary.MESSAGE_RECEIVED_ACTION");
				intent.putExtra("message", extras);
				intent.putExtra("notificationTitle", title);
				intent.putExtra("notificationContent", content);
				// Limiting the broadcast to this package means only receivers inside this app get
				// it.
				intent.setPackage(context.getPackageName());
				context.sendBroadcast(intent);
				break;

			default:
		}
	}
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageDismiss] " + message);
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
		String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
		// 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
		if (nActionExtra == null) {
			Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
			return;
		}
		// Each known extra value is only logged, so none of the buttons triggers an action here.
		if (nActionExtra.equals("my_extra1")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
		} else if (nActionExtra.equals("my_extra2")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
		} else if (nActionExtra.equals("my_extra3")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
		} else {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
		}
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Log.e(TAG, "[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		super.onNotificationSettingsCheck(context, isOn, source);
		Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		Log.e(TAG, "[onConnected] " + isConnected);
	}

}
