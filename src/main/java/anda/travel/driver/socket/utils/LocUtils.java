/*
 * Singleton that runs the AMap location client and keeps the latest fix: point, bearing, adcode,
 * city and callback time. Each callback writes that fix into the UserRepository and the SP store
 * given to init. Callers use it in this order: init, then startLocating, and stopLocating when
 * done. setOrderEntity can override the cached point, time and angle with an in-service order's
 * values. buildUploadLocationMessage combines that state with data read from InfoUtils and
 * repositories into an UploadLocationMessage, and saves the point it used so the next call can
 * measure distance from it.
 */
package anda.travel.driver.socket.utils;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.utils.BackgroundUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class LocUtils implements AMapLocationListener {

    private static LocUtils instance;

    private LocUtils() {
    }

    /**
     * 获取单例
     *
     * @return 定位管理类实例
     */
    public static LocUtils getInstance() {
        // Double-checked locking: the outer null test skips locking once the instance exists, and
        // the inner test stops two threads that both passed the outer test from each creating one.
        if (null == instance) {
            synchronized (LocUtils.class) {
                if (null == instance) {
                    instance = new LocUtils();
                }
            }
        }
        return instance;
    }

    public UserRepository userRepository;// 用户相关数据仓库
    public SP sp;// 共享参数管理类

    /**
     * Must run before the first location callback or upload build, because both dereference
     * userRepository and onLocationChanged also uses sp.
     */
    public void init(SP sp, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.sp = sp;
    }

    // ====================== 定位信息
    // ======================
    public AMapLocationClientOption clientOption; // 定位参数
    public AMapLocationClient locationClient; // 高德定位客户端
    /**
     * Bearing from the latest fix, or from the order passed to setOrderEntity.
     */
    double angle; // 当前行进的角度
    LatLng currentPoint; // 当前位置
    private String city; // 当前所在城市
    /**
     * Makes only the first valid fix after startup or reset go to saveLatLng; later saves happen
     * in buildUploadLocationMessage.
     */
    boolean firstFix = true; // 第一次获取到位置
    String adcode; // 行政区域编码
    /**
     * Device time of the last accepted callback, not the fix time reported by AMap; setOrderEntity
     * can replace it.
     */
    long locationTime; // 上次定位时间戳

    public double getAngle() {
        return this.angle;
    }

    public String getCity() {
        return this.city;
    }

    public LatLng getCurrentPoint() {
        return this.currentPoint;
    }

    public long getLocationTime() {
        return this.locationTime;
    }

    UploadOrderEntity orderEntity;

    public UploadOrderEntity getOrderEntity() {
        return this.orderEntity;
    }

    /**
     * Only clears fields and references; stopping and destroying the client is done by
     * stopLocating. After this call, init is needed again before locations are handled.
     */
    public void reset() {
        userRepository = null;
        sp = null;
        clientOption = null;
        locationClient = null;
        firstFix = true;
        adcode = null;
        locationTime = 0;
        currentPoint = null;
        angle = 0.0;
        orderEntity = null;
    }

    /**
     * 停止定位
     */
    public void stopLocating() {
        // The client is stopped before onDestroy, and both references are cleared even when no
        // client existed.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
        }

        locationClient = null;
        clientOption = null;
    }

    /**
     * 开始定位
     */
    public void startLocating(Context context) {
        // Each call builds a new client and option object, replacing any earlier references.
        locationClient = new AMapLocationClient(context);// 初始化定位
        clientOption = new AMapLocationClientOption(); // 初始化定位参数
        locationClient.setLocationListener(this); // 设置回调监听
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
        // Requests one fix every 10000 ms, which is 10 seconds.
        clientOption.setInterval(10000);
        locationClient.setLocationOption(clientOption); // 设置定位参数
        locationClient.startLocation();// 启动定位
    }

    public String getAdcode() {
        return this.adcode;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A zero latitude or longitude is treated as no fix, and the callback leaves all state
        // unchanged.
        if (location == null || location.getLatitude() == 0.0 || location.getLongitude() == 0.0) {
            return;
        }

        locationTime = System.currentTimeMillis();

        currentPoint = new LatLng(location.getLatitude(), location.getLongitude());

        // The non-zero checks always pass here because the early return has already rejected zero
        // coordinates.
        if (firstFix && currentPoint.latitude != 0 && currentPoint.longitude != 0) {
            firstFix = false;
            // 只在第一次获取到位置的时候更新
            userRepository.saveLatLng(currentPoint);
        }
        userRepository.saveProvince(location.getProvince());
        String city = location.getCity();

        // 去掉城市名末尾的“市”
        if (city != null && city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }

        userRepository.saveCity(city);

        angle = location.getBearing(); // 当前角度
        // 行政区域编码为空时使用上次保存的值
        String adcode = location.getAdCode();
        // An empty adcode falls back to the last one saved under ADCODE, or "0" if none was saved
        // yet. A non-empty one is stored for later fallbacks.
        if (TextUtils.isEmpty(adcode)) {
            this.adcode = sp.getString("ADCODE", "0");
        } else {
            this.adcode = adcode;
            sp.putString("ADCODE", adcode);
        }

        // Keeps the raw city name from AMap, so getCity can differ from the trimmed name saved in
        // the repository.
        this.city = location.getCity();

        // 保存当前位置信息
        LocationEntity loc = new LocationEntity();
        loc.lat = location.getLatitude();
        loc.lng = location.getLongitude();
        loc.adcode = this.adcode;
        // A separate clock read, so it can be a few milliseconds later than locationTime.
        loc.timeStmap = System.currentTimeMillis();
        loc.angle = location.getBearing();
        loc.speed = location.getSpeed();
        // Prefers the POI name and falls back to the full address when the POI name is empty.
        loc.address = TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
        loc.accuracy = location.getAccuracy();

        userRepository.setCurrentLocation(loc);
        Logger.d("－－－－－ 高德定位 －－－－－\n触发时间：" + locationTime + "\n位置：" + currentPoint.toString() + "\n角度："
                + angle + "\n行政区域编码：" + this.adcode + "\n省：" + location.getProvince() + "\n市："
                + location.getCity() + "\n行政编码：" + location.getAdCode() + "\nPoiName："
                + location.getPoiName() + "\nAddress：" + location.getAddress());

    }

    /**
     * 更新当前订单信息
     *
     * @param orderEntity 订单信息实体类
     */
    public void setOrderEntity(UploadOrderEntity orderEntity) {
        // A non-null order replaces the cached time, point and angle until the next location
        // callback overwrites them. Passing null only clears the order and keeps the last values.
        this.orderEntity = orderEntity;
        if (orderEntity != null) {
            this.locationTime = orderEntity.timeStamp;
            this.currentPoint = orderEntity.currentPoint;
            this.angle = orderEntity.angle;
        }
    }

    // ===============客户端上传位置===============
    public UploadLocationMessage buildUploadLocationMessage(Context context,
                                                            DutyRepository dutyRepository, DispatchRepository dispatchRepository) {
        // Reads go through getInstance, which returns this same singleton.
        LatLng currentPoint = LocUtils.getInstance().getCurrentPoint();
        String clientUuid = InfoUtils.getInstance().getClientUuid(); // 客户端唯一识别码
        long locationTime = LocUtils.getInstance().getLocationTime(); // 上次定位时间
        UploadOrderEntity order = LocUtils.getInstance().getOrderEntity(); // 获取当前进行中订单
        double angle = LocUtils.getInstance().getAngle(); // 当前角度
        String adcode = LocUtils.getInstance().getAdcode(); // 行政区域编码
        String vehicleUuid = InfoUtils.getInstance().getVehicleUuid(); // 车辆Uuid
        Log.e("TAG", "getUploadLocationMessage: 当前的vehicleUuid是====1111====" + vehicleUuid);
        String vehLvUuid = InfoUtils.getInstance().getVehLvUuid(); // 车型等级
        Log.e("TAG", "getUploadLocationMessage: vehLvUuid===2222=====" + vehLvUuid);
        int vehicleType = InfoUtils.getInstance().getVehicleType(); // 车型
        int cate = InfoUtils.getInstance().getCate();
        // Sent as a string built from locationTime, for example 0 becomes "0".
        String timeStamp = locationTime + ""; // 上传位置的时间戳

        // 与上次保存的位置之间的距离（千米）
        LatLng lastLatLng = this.userRepository.getLatLng();
        // While an order is in service, its point replaces the GPS point for both distance and
        // coordinates.
        if (order != null) {
            currentPoint = order.currentPoint;
        }
        // calculateLineDistance gives metres, so dividing by 1000 gives kilometres; for example
        // 1500 m becomes 1.5. With no saved point the distance is 0.
        double distance = lastLatLng == null ? 0.0
                : AMapUtils.calculateLineDistance(currentPoint, lastLatLng) / 1000.0F;
        // Saving the point used here makes the next call measure only the movement since this
        // upload.
        this.userRepository.saveLatLng(currentPoint);

        // An empty or null adcode is sent as "0".
        UploadLocationMessage m = new UploadLocationMessage(timeStamp, clientUuid, vehicleUuid, vehLvUuid, distance,
                currentPoint.latitude, currentPoint.longitude, angle, 0d, TextUtils.isEmpty(adcode) ? "0" : adcode,
                vehicleType, cate, BackgroundUtil.getAppStatus(context), 2);
        m.setIsListen(dutyRepository.getIsOnDuty());
        // Defaults to the device callback time; the order branch replaces it with the order's own
        // upload time.
        m.setUploadTime(locationTime);
        if (order != null) {// 服务中的消息
            m.setOrderUuid(order.orderUuid);
            m.setPassengerUuid(order.passengerUuid);
            m.setMileage(order.mileage);
            m.setUploadTime(order.uploadTime);
            m.setOrderStatus(order.orderStatus);
            m.setSpeed(order.speed);
            m.setIsNavigation(order.isNavigation);
        } else {
            // 获取当前是否有派单
            if (dispatchRepository.getDispatch() != null) {
                m.setDispatchUuid(dispatchRepository.getDispatch().getUuid());
                m.setMileage(dispatchRepository.queryTotalDistance());
                LatLng dispatchCurrentLatLng = dispatchRepository.getDispatchCurrentLatLng();
                // Dispatch coordinates and isNavigation 1 are set only when a dispatch point
                // exists; otherwise the GPS point from the constructor stays.
                if (dispatchCurrentLatLng != null) {
                    m.setLat(dispatchCurrentLatLng.latitude);
                    m.setLng(dispatchCurrentLatLng.longitude);
                    m.setIsNavigation(1);// 导航中
                }
            }
        }
        // Sets the client UUID on the base message after all other fields.
        m.setClientUuid(clientUuid);
        return m;
    }
}
