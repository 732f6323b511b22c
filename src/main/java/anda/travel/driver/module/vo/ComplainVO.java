/*
 * Complaint tag with a uuid and a display name.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.ComplainEntity;

import com.alibaba.fastjson.JSON;

public class ComplainVO {

    public String uuid;
    public String tagName;

    /**
     * A null entity gives an empty instance; otherwise matching fields are copied by serialising
     * to JSON and parsing back.
     */
    public static ComplainVO createFrom(ComplainEntity e) {
        if (e == null) {
            return new ComplainVO();
        } else {
            String json = JSON.toJSONString(e);
            return JSON.parseObject(json, ComplainVO.class);
        }
    }

    public ComplainVO() {
    }

    /**
     * Sets only the tag name and leaves uuid null.
     */
    public ComplainVO(String name) {
        this.tagName = name;
    }
}
