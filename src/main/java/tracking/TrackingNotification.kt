/*
 * Builds the ongoing status notification for background location reporting, registering a
 * low-importance channel first on Android 8 and later, where a notification needs a channel, and
 * using the channel-less builder on older releases.
 */
package tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The foreground-service notification shown while location runs in the background.
 */
object TrackingNotification {
    private const val CHANNEL_ID = "location_tracking"

    fun create(context: Context): Notification {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating an existing channel keeps its importance, so calling create repeatedly
            // is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        return builder.setSmallIcon(context.applicationInfo.icon)
            .setContentTitle("正在定位")
            .setContentText("出车中，正在上报位置")
            .build()
    }
}
