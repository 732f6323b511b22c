package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * A recorded position of an order (LitePal row; uuid is the order's).
 */
public class PointEntity extends DataSupport {
    public String uuid;
    public double lat;
    public double lng;
    public long time;
}
