package anda.travel.driver.client.message.body;

/**
 * The driver's position in the form the server takes it (sent in a BaseSocketModel over STOMP).
 */
public class UploadPostion {
    public String locationUuid;
    public String clientUuid;
    public String vehicleUuid;
    public String vehLvUuid;
    public double distance;
    public double lat;
    public double lng;
    public double angle;
    public double speed;
    public String adcode;
    public int vehicleType;
    public int cate;
    public int appStatus;
    public int positionType;
    public int isListen;
    public long uploadTime;
    public String orderUuid;
    public String passengerUuid;
    public double mileage;
    public Integer orderStatus;
    public int isNavigation;
    public String dispatchUuid;
}
