/*
 * Summary of an order shown on the home page, copied from a HomePageOrderEntity by serialising it
 * to JSON and parsing it back.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.HomePageOrderEntity;
import anda.travel.utils.TypeUtil;

import com.alibaba.fastjson.JSON;

public class HomePageOrderVO {

    public String actualPasNum;
    public String destAddress;
    /**
     * Field spelled deparTime; getDepartTime() is its accessor.
     */
    public Long deparTime;
    public String originAddress;
    public Integer typeTrip;
    public Integer typeTime;
    public Double totalFare;
    public Integer subStatus;
    public String uuid;

    /**
     * Returns a blank instance for null input.
     */
    public static HomePageOrderVO createFrom(HomePageOrderEntity e) {
        if (e == null) {
            return new HomePageOrderVO();
        } else {
            String json = JSON.toJSONString(e);
            return JSON.parseObject(json, HomePageOrderVO.class);
        }
    }

    /**
     * Goes through TypeUtil.getLong instead of unboxing the possibly null field directly.
     */
    public long getDepartTime() {
        return TypeUtil.getLong(deparTime);
    }

    public String getDestAddress() {
        return TypeUtil.getString(destAddress);
    }

    public String getOriginAddress() {
        return TypeUtil.getString(originAddress);
    }
}
