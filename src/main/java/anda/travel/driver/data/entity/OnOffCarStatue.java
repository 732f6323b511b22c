/*
 * Mutable holder with public fields and no methods; ids mix String and int types, and every time
 * stamp is a string.
 */
package anda.travel.driver.data.entity;

public class OnOffCarStatue{
    public int id;
    public String on_off_status;
    public String driverId;
    public int vehicleId;
    public int onlineTime;
    public int actualTime;
    public String createTime;
    public String updateTime;
    public String onWorkTime;
    public String offWorkTime;
}
