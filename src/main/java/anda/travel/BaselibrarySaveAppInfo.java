package anda.travel;

import android.app.Application;

/**
 * What the app hands to the base library at start: the server host, the debug switch (the base
 * library's converter reads the lycx response format while it is on), the Application, and the
 * name of the preferences file the base library reads (null: the default file of SP).
 */
public class BaselibrarySaveAppInfo {
    public static String hostUrl;
    public static boolean isDebug;
    public static Application application;
    public static String preferencesName;
}
