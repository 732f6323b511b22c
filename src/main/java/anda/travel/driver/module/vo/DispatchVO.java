package anda.travel.driver.module.vo;

import java.io.Serializable;

/**
 * A dispatch: the server sends the driver to a place (its end address and position).
 */
public class DispatchVO implements Serializable {
    public String uuid;
    public String endAddress;
    public Double endLat;
    public Double endLng;

    public String getUuid() {
        return uuid;
    }
}
