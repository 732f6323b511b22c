package anda.travel.driver.module.main.home;

/**
 * Remembers whether the home page last saw an order under way, so new pushed orders are not
 * offered meanwhile.
 */
public class HomeOngoingUtil {
    private static boolean ongoing;

    public static boolean hasOngoing() {
        return ongoing;
    }

    public static void setOngoing(boolean value) {
        ongoing = value;
    }
}
