/*
 * Stand-in for KLog (com.socks.library), which no registry here serves: the static log calls the
 * app makes, written to android.util.Log under the tag given to init; json pretty-prints its text.
 */
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static boolean sShow = true;
    private static String sTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        sShow = isShowLog;
        if (tag != null && tag.length() > 0) sTag = tag;
    }

    public static void d(Object msg) {
        if (sShow) Log.d(sTag, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        if (sShow) Log.d(tag, join(objects));
    }

    public static void e(Object msg) {
        if (sShow) Log.e(sTag, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        if (sShow) Log.e(tag, join(objects));
    }

    public static void json(String jsonFormat) {
        if (!sShow) return;
        String text = String.valueOf(jsonFormat).trim();
        try {
            if (text.startsWith("{")) text = new JSONObject(text).toString(4);
            else if (text.startsWith("[")) text = new JSONArray(text).toString(4);
        } catch (JSONException e) {
            // not JSON: logged as it came
        }
        Log.d(sTag, text);
    }

    private static String join(Object... objects) {
        if (objects == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
