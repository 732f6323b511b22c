package anda.travel.driver.util;

/**
 * A flag other screens raise when the mine page must reload the driver's info the next time it shows.
 */
public class RefreshUtil {
    private static boolean refresh;

    public static boolean isRefresh() {
        return refresh;
    }

    public static void setRefresh(boolean value) {
        refresh = value;
    }
}
