/*
 * Stand-in for JPush's NotificationMessage (cn.jpush.android.api), which no registry here serves:
 * the public fields of a notification the app's receiver reads (extras are JSON text).
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
