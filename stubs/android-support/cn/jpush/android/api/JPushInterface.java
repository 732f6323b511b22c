/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry here serves: a
 * plain stand-in with no push service. init and setDebugMode only log, there is no registration id
 * (empty text), and setAliasAndTags answers its callback at once with code 0 (set).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) Log.d(TAG, "init: no push service in this build");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        if (sDebug) Log.d(TAG, "setAliasAndTags " + alias + " " + tags);
        if (callback != null) callback.gotResult(0, alias, tags);
    }
}
