package anda.travel.driver.common;

import anda.travel.driver.R;

import android.content.res.Resources;

/**
 * The app's ids and the host it talks to. APP_ID is read from the resources at start.
 */
public class AppConfig {
    public static String APP_ID = "";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String AMAP_ID = "YOUR_AMAP_KEY";
    /** The host in use, without scheme (set by ApiConfig.init). */
    public static String host = "";
    public static String wxAppId = "";
    private static boolean carpool;
    private static boolean shortName;

    public static void init(Resources resources) {
        APP_ID = resources.getString(R.string.app_id);
        carpool = resources.getBoolean(R.bool.is_carpool);
        shortName = resources.getBoolean(R.bool.use_short_name);
    }

    /** Whether this build is the carpool app. */
    public static boolean isCarpool() {
        return carpool;
    }

    /** Whether a car is named by its short name (else by colour and brand). */
    public static boolean useShortName() {
        return shortName;
    }
}
