package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.OrderEntity;

import java.io.Serializable;

/**
 * The passenger of an order as the screens show it.
 */
public class PassengerVO implements Serializable {
    public String uuid;
    public String face;
    public String mobile;

    public static PassengerVO createFrom(OrderEntity.PassengerEntity entity) {
        if (entity == null) return null;
        PassengerVO vo = new PassengerVO();
        vo.uuid = entity.uuid;
        vo.face = entity.avatar;
        vo.mobile = entity.mobile;
        return vo;
    }

    /** The last four digits of the phone number ("" without one). */
    public String getPassengerPhoneEnd() {
        if (mobile == null) return "";
        return mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
    }
}
