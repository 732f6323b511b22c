/*
 * Mutable city entry with public fields; isCurrent stays false until set, and unset numeric fields
 * stay zero.
 */
package anda.travel.driver.data.entity;

public class OpenCityEntity {

    public String adcode;
    public long cityId;
    public String cityName;
    public String jianpin;
    public int operateAreaId;
    public long size;
    public int state;
   public boolean isCurrent;


}
