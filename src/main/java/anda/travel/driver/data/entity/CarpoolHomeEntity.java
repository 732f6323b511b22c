package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson).
 */
public class CarpoolHomeEntity {
}
