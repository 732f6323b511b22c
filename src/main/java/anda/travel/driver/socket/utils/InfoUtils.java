package anda.travel.driver.socket.utils;

import anda.travel.driver.data.entity.DriverEntity;

import java.util.UUID;

/**
 * What the position uploads say about the client and the car: a client id made once per process,
 * and the car of the driver set last.
 */
public class InfoUtils {
    private static final InfoUtils INSTANCE = new InfoUtils();

    private final String clientUuid = UUID.randomUUID().toString();
    private DriverEntity driver;

    public static InfoUtils getInstance() {
        return INSTANCE;
    }

    public void setDriverInfo(DriverEntity driverEntity) {
        driver = driverEntity;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getVehicleUuid() {
        return driver == null ? null : driver.vehicleUuid;
    }

    public String getVehLvUuid() {
        return driver == null ? null : driver.vehLvUuid;
    }

    public int getVehicleType() {
        return driver == null || driver.vehicleType == null ? 0 : driver.vehicleType;
    }

    public int getCate() {
        return driver == null || driver.cate == null ? 0 : driver.cate;
    }
}
