/*
 * Decides whether the driver should be warned that the app's network is restricted, and if so
 * posts a notification, vibrates and plays a sound. checkAndNotify applies the conditions and
 * showNetLimitNotification produces the alert. Tapping the notification opens a help page when the
 * parsed config gives a solution URL, and the main screen otherwise.
 */
package anda.travel.driver.socket.utils;

import anda.travel.driver.R;
import anda.travel.driver.config.DutyStatus;
import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.sound.VibratorUtil;
import anda.travel.utils.BackgroundUtil;
import anda.travel.utils.NetworkUtil;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class NetLimitUtils {

    /**
     * Fixed ID, so each new warning replaces the earlier notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 0x7d1;

    /**
     * 接单网络受限提醒
     */
    public static void checkAndNotify(Context context, UserRepository userRepository,
                                      DutyRepository dutyRepository) {

        final boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);

        // The warning is shown only when a network connection is reported, the user is logged in,
        // and the driver is on duty or has an order ongoing.
        if (!isNetworkConnected) return;
        if (!userRepository.isLogin()) return;

        if (dutyRepository.getIsOnDuty() != DutyStatus.ON_DUTY_INT
                && !dutyRepository.getIsOrderOngoing()) return;

        // In the background the warning is shown only with the screen locked; in the foreground it
        // is always shown.
        if (BackgroundUtil.isInBackground(context)) {
            if (!BackgroundUtil.isScreenLocked(context)) {
                return;
            }
        }

        showNetLimitNotification(context);
    }

    public static void showNetLimitNotification(Context context) {

        Notification.Builder builder = new Notification.Builder(context);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("应用网络受限");
        builder.setContentText("点击打开应用");
        builder.setAutoCancel(true);

        final MyConfig myConfig = ParseUtils.getInstance().getConfig();
        final Intent intent;
        // A null config or an empty solution URL leads to MainActivity; otherwise the solution URL
        // opens in WebActivity.
        if (myConfig == null || TextUtils.isEmpty(myConfig.getSolution())) {
            intent = new Intent(context, MainActivity.class);
        } else {
            intent = WebActivity.newIntent(context, myConfig.getSolution(), "说明");
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the newest intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // Passes 4 to VibratorUtil and plays the network_limit sound each time the notification is
        // posted.
        VibratorUtil.vibrateTimes(context, 4);
        SoundUtils.getInstance().playSound(R.raw.network_limit);
    }
}
