// Stand-in for JPush (cn.jpush.android), which no registry here serves: push needs the vendor's service,
// so this plain stand-in only remembers the alias it is given and answers an empty registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static volatile String alias;

    public static void init(Context context) {
        Log.i(TAG, "init: no push service in this build");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
