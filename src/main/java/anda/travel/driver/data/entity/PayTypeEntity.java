package anda.travel.driver.data.entity;

/**
 * A way to pay an order (payType/list): its type and its name (read by fastjson).
 */
public class PayTypeEntity {
    public String payType;
    public String name;

    public String getPayType() {
        return payType;
    }
}
