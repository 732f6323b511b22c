/*
 * Builds the mine page's driver card from a DriverEntity, using fallback fields for the photo and
 * the plate. A null entity gives a card with all fields null.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;

/**
 * The driver card of the mine page: photo, name, plate and car.
 */
public class MineVO {
    public String avatar;
    public String name;
    public String plateNum;
    public String carType;

    public static MineVO createFrom(DriverEntity entity) {
        MineVO vo = new MineVO();
        if (entity == null) {
            return vo;
        }
        // avatar is preferred, with face used when it is null; plateNum falls back to vehicleNo
        // the same way.
        vo.avatar = entity.avatar != null ? entity.avatar : entity.face;
        vo.name = entity.name;
        vo.plateNum = entity.plateNum != null ? entity.plateNum : entity.vehicleNo;
        // Color and brand are joined with " · " only when both exist. Example: color only gives
        // just the color; both null gives "".
        StringBuilder car = new StringBuilder();
        if (entity.carColor != null) {
            car.append(entity.carColor);
        }
        if (entity.brandName != null) {
            car.append(car.length() > 0 ? " · " : "").append(entity.brandName);
        }
        vo.carType = car.toString();
        return vo;
    }
}
