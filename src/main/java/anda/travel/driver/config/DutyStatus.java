package anda.travel.driver.config;

/**
 * Duty states as the server gives them ("1" on duty, "2" off duty).
 */
public class DutyStatus {
    public static final int ON_DUTY_INT = 1;
    public static final int OFF_DUTY_INT = 2;
}
