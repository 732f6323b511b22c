/*
 * Home page data: the current order, the dispatch log, system time and the day's online time,
 * completed count and income. It is copied from a HomeEntity through fastjson, and the accessors
 * turn these into display text.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.HomeEntity;
import anda.travel.utils.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomePageVO {

    private static final int MINUTE = 60;
    private static final int HOUR = MINUTE * 60;

    public OrderVO orderDetailBean;
    public DispatchVO driverDispatchLog;
    public Long systemTime;
    @JSONField(name = "onWorkTime")
    public Long onlineTime;
    @JSONField(name = "countComplete")
    public Integer orderCount;
    @JSONField(name = "income")
    public Double orderIncome;

    /**
     * A null entity yields an instance with all fields null.
     */
    public static HomePageVO createFrom(HomeEntity e) {
        if (e == null) {
            return new HomePageVO();
        } else {
            String json = JSON.toJSONString(e);
            return JSON.parseObject(json, HomePageVO.class);
        }
    }

    /**
     * Wraps the single current order in a new list, so it holds zero or one element.
     */
    public List<OrderVO> getList() {
        ArrayList<OrderVO> list = new ArrayList<>();
        if (orderDetailBean != null)
            list.add(orderDetailBean);
        return list;
    }

    /**
     * A null value or one under 1000 ms shows as empty text.
     */
    public String getStrOnlineTime() {
        if (onlineTime == null || onlineTime < 1000) {
            return "";
        } else {
            // milliseconds to hours
            double h = onlineTime;
            // Divides by 60*1000*60 = 3,600,000. For example, 5,400,000 ms gives 1.5, and "#.#"
            // formats it as "1.5小时". 7,200,000 ms gives "2小时", with no trailing ".0".
            h = h * 1.0 / (MINUTE * 1000 * MINUTE);
            DecimalFormat format = new DecimalFormat("#.#");
            return format.format(h) + "小时";
        }
    }

    /**
     * Money formatting of the possibly null income is left to NumberUtil.formatMoney.
     */
    public String getStrOrderIncome() {
        return NumberUtil.formatMoney(orderIncome);
    }
}
