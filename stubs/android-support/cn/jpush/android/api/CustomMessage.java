/*
 * Stand-in for JPush's CustomMessage (cn.jpush.android.api), which no registry here serves: the
 * public fields of a custom (pass-through) message that JPushMessageReceiver hands to onMessage
 * (extra is JSON text).
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
