// Stand-in for JAnalytics (cn.jiguang.analytics), which no registry here serves: analytics need the
// vendor's service, so this plain stand-in writes the events and pages to android.util.Log.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static final String TAG = "JAnalyticsInterface";

    public static void init(Context context) {
        Log.i(TAG, "init: no analytics service in this build");
    }

    public static void onEvent(Context context, CountEvent event) {
        Log.d(TAG, "event " + event.getEventId());
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }
}
