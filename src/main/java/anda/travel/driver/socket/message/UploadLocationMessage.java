/*
 * Carries one position fix, tagged UPLOAD_LOCATION, together with the client id held by the base
 * message. The constructor sets the fix and vehicle data. The order-related fields are set
 * afterwards through setters, and SocketService.toUploadPosition copies every value out through
 * the getters into the upload body.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * The driver's position as the app uploads it, with the order or dispatch it belongs to.
 */
public class UploadLocationMessage extends Message {
    private String locationUuid;
    private String vehicleUuid;
    private String vehLvUuid;
    private double distance;
    private double lat;
    private double lng;
    private double angle;
    private double speed;
    private String adcode;
    private int vehicleType;
    private int cate;
    private int appStatus;
    private int positionType;
    private int isListen;
    private long uploadTime;
    private String orderUuid;
    private String passengerUuid;
    private double mileage;
    /**
     * The only nullable number here: null means no order status was set. The other numeric fields
     * start at 0.
     */
    private Integer orderStatus;
    private int isNavigation;
    private String dispatchUuid;

    /**
     * Only the fix and vehicle values are taken here. isListen, uploadTime, mileage and
     * isNavigation stay 0, and orderUuid, passengerUuid, orderStatus and dispatchUuid stay null
     * until their setters run.
     */
    public UploadLocationMessage(String locationUuid, String clientUuid, String vehicleUuid, String vehLvUuid,
                                 double distance, double lat, double lng, double angle, double speed, String adcode,
                                 int vehicleType, int cate, int appStatus, int positionType) {
        // The client id goes to the base message together with the type, and it is read back there
        // through getClientUuid.
        super(MessageType.UPLOAD_LOCATION, clientUuid);
        this.locationUuid = locationUuid;
        this.vehicleUuid = vehicleUuid;
        this.vehLvUuid = vehLvUuid;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.adcode = adcode;
        this.vehicleType = vehicleType;
        this.cate = cate;
        this.appStatus = appStatus;
        this.positionType = positionType;
    }

    public String getLocationUuid() { return locationUuid; }
    public String getVehicleUuid() { return vehicleUuid; }
    public String getVehLvUuid() { return vehLvUuid; }
    public double getDistance() { return distance; }
    public double getLat() { return lat; }
    /**
     * Position and speed can be corrected after construction, while angle, distance and the
     * vehicle values cannot.
     */
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public double getAngle() { return angle; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public String getAdcode() { return adcode; }
    public int getVehicleType() { return vehicleType; }
    public int getCate() { return cate; }
    public int getAppStatus() { return appStatus; }
    public int getPositionType() { return positionType; }
    public int getIsListen() { return isListen; }
    public void setIsListen(int isListen) { this.isListen = isListen; }
    public long getUploadTime() { return uploadTime; }
    public void setUploadTime(long uploadTime) { this.uploadTime = uploadTime; }
    public String getOrderUuid() { return orderUuid; }
    public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
    public String getPassengerUuid() { return passengerUuid; }
    public void setPassengerUuid(String passengerUuid) { this.passengerUuid = passengerUuid; }
    public double getMileage() { return mileage; }
    public void setMileage(double mileage) { this.mileage = mileage; }
    public Integer getOrderStatus() { return orderStatus; }
    public void setOrderStatus(Integer orderStatus) { this.orderStatus = orderStatus; }
    public int getIsNavigation() { return isNavigation; }
    public void setIsNavigation(int isNavigation) { this.isNavigation = isNavigation; }
    public String getDispatchUuid() { return dispatchUuid; }
    /**
     * A new field also has to be copied in SocketService.toUploadPosition, or it never reaches the
     * upload body.
     */
    public void setDispatchUuid(String dispatchUuid) { this.dispatchUuid = dispatchUuid; }
}
