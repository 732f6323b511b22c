/*
 * Gson-mapped socket message for a new order; its nested data carries the order id, driver id, a
 * code and two loop counters.
 */
package anda.travel.driver.ly_driver.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 新订单  接收 新订单信息。
 */
@Data
public class NewOrderSocketBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private Integer orderId;
        /**
         * The JSON key "code" is read into codeX.
         */
        @SerializedName(value = "code")
        private Integer codeX;
        private String driverId;
        private Integer loops;
        private Integer loopCnt;
    }
}
