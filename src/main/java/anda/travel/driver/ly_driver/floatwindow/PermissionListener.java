package anda.travel.driver.ly_driver.floatwindow;

/**
 * Result of asking for the overlay permission.
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
