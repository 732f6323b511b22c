/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android.api), which no registry here serves: the
 * type of an alias/tag result handed to JPushMessageReceiver; no push service makes one here.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
