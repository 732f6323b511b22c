package anda.travel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

/**
 * The position of the order under way as last uploaded (LitePal row).
 */
public class UploadOrderEntity extends DataSupport {
    public long timeStamp;
    public LatLng currentPoint;
    public double angle;
    public String orderUuid;
    public String passengerUuid;
    public double mileage;
    public long uploadTime;
    public Integer orderStatus;
    public float speed;
    public int isNavigation;
}
