/*
 * Forwards counting events and page start/end marks to the JAnalytics SDK, using the base context
 * of the APP instance. Every call is dropped until init() sets the initialized flag, so init must
 * run first. Page calls also need getChannel() to equal the mutable channel field.
 */
package com.draroza.library.utils;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.draroza.library.base.APP;

public class AnalyticsUtils {

    public static boolean initialized = false;

    /**
     * isChannelMatch compares this against getChannel(); any value other than "ol" silences page
     * tracking but leaves onEvent working.
     */
    public static String channel = "ol";

    public static void onEvent(String eventId) {
        if (!initialized) {
            return;
        }

        CountEvent event = new CountEvent();
        event.setEventId(eventId);
        JAnalyticsInterface.onEvent(APP.Companion.getInstance().getBaseContext(), event);
    }

    public static void init() {
        initialized = true;
        JAnalyticsInterface.init(APP.Companion.getInstance().getBaseContext());
    }

    public static String getChannel() {
        return "ol";
    }

    public static boolean isChannelMatch() {
        if (getChannel().equals(channel)) {
            return true;
        }
        return false;
    }

    public static void onPageStart(String pageId) {
        if (!initialized) {
            return;
        }

        if (!isChannelMatch()) {
            return;
        }

        // The foreground and background event ids map to one shared page name, so onPageStart and
        // onPageEnd open and close the same page.
        if ("APP_FRONTEND_RUNING_EVENT".equals(pageId)) {
            pageId = "APP活跃状态";
        }

        JAnalyticsInterface.onPageStart(APP.Companion.getInstance().getBaseContext(), pageId);
    }

    public static void onPageEnd(String pageId) {
        if (!initialized) {
            return;
        }

        if (!isChannelMatch()) {
            return;
        }

        if ("APP_BACKEND_RUNING_EVENT".equals(pageId)) {
            pageId = "APP活跃状态";
        }
        JAnalyticsInterface.onPageEnd(APP.Companion.getInstance().getBaseContext(), pageId);
    }
}
