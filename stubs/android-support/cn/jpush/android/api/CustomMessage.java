/*
 * Stand-in for JPush's CustomMessage (cn.jpush.android.api), which no registry here serves: a type the
 * app's JPushMessageReceiver callbacks take; no push service makes one here.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
