package anda.travel.driver.config;

/**
 * Login states the server gives in DriverEntity.isFirst.
 */
public class LoginStatus {
    /** First login: the driver must set a new password before working. */
    public static final int IS_FIRST = 2;
}
