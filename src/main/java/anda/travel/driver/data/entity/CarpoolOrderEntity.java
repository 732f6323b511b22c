package anda.travel.driver.data.entity;

/**
 * A carpool order as the server gives it.
 */
public class CarpoolOrderEntity {
    public String uuid;
}
