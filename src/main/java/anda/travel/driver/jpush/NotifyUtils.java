/*
 * Posts a status bar notification that opens the given Intent when tapped. showNotification
 * derives an id from the clock, builds the notification with that id, then hands it to
 * NotificationManager. Any exception along the way is logged and swallowed, so callers never see a
 * failure.
 */
package anda.travel.driver.jpush;

import anda.travel.driver.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.socks.library.KLog;

/** 通知栏 */
public class NotifyUtils {

	/** 显示通知栏点击跳转到指定Activity */
	public static void showNotification(Context context, Bundle bundle,
			Intent intent) {
		try {
			int id = generateNotifyId();
			Notification notification = buildNotification(context, intent,
					bundle, id);
			postNotification(context, notification, id);
		} catch (Exception e) {
			KLog.e("NotifyUtils --- 出现异常！");
		}
	}

	/** 构建一个Notification */
	private static Notification buildNotification(Context context,
			Intent intent, Bundle bundle, int id) {
		// The notification id doubles as the PendingIntent request code, so notifications with
		// different ids get separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when
		// a matching one already exists.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Both the title and the body text are the app name, whatever the intent or bundle carry.
		String title = context.getString(R.string.app_name);
		String content = context.getString(R.string.app_name);
		long when = System.currentTimeMillis();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setWhen(when)
				.setTicker(content)
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(pendingIntent)
				.setDefaults(Notification.DEFAULT_SOUND);
		Notification notification = builder.build();
		// Auto-cancel removes the notification from the status bar once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击后清除
		return notification;
	}

	private static int generateNotifyId() {
		String value = String.valueOf(System.currentTimeMillis());
		// Keeps the last 8 digits of the current millisecond time, for example "...12345678" gives
		// 12345678. At most 99,999,999, it always fits in an int.
		value = value.substring(value.length() - 8, value.length());
		KLog.e("NotifyUtils --- getNotifyId()： id=" + value);
		return Integer.valueOf(value);
	}

	/** 发布 一条 notification */
	private static void postNotification(Context context,
			Notification notification, int id) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, notification);
	}
}
