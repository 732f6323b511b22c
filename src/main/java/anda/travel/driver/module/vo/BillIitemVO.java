/*
 * Bill line for display, built from a BillItemEntity by a JSON round-trip.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.BillItemEntity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BillIitemVO {

    public double money;
    /**
     * Reads the JSON key createTime into this field.
     */
    @JSONField(name = "createTime")
    public long time;
    public String remark;
    public int type;

    /**
     * A null entity gives an empty item. Otherwise fastjson serialises the entity and parses the
     * text back, matching fields by name.
     */
    public static BillIitemVO createFrom(BillItemEntity e) {
        if (e == null) {
            return new BillIitemVO();
        } else {
            String json = JSON.toJSONString(e);
            return JSON.parseObject(json, BillIitemVO.class);
        }

    }

    /**
     * An explicit remark wins. Otherwise the type picks a label: for example, type 3 with an empty
     * remark gives "充值" (recharge), and unknown types give "".
     */
    public String getRemark() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }

        switch (type) {
            case 1:
                return "收入";
            case 2:
                return "支付";
            case 3:
                return "充值";
            case 4:
                return "提现";
            case 5:
                return "抽成";
            default:
                return "";
        }

    }
}
