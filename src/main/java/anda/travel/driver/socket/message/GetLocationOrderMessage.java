/*
 * Request message asking for the last location uploaded for one order. Both constructors set the
 * message type and copy the app id from AppConfig, and the one-argument constructor also records
 * the order UUID.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.common.AppConfig;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * 获取某个订单最后一次位置上传的消息
 */
public class GetLocationOrderMessage extends Message {

    /**
     * 软件ID
     */
    private String appid;

    /**
     * 订单UUID
     */
    private String orderUuid;

    /**
     * Leaves orderUuid null, so setOrderUuid must be called before the message names an order.
     */
    public GetLocationOrderMessage() {
        super.setType(MessageType.GET_LOCATION_ORDER);
        appid = AppConfig.APP_ID;
    }

    public String getAppid() {
        return appid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public GetLocationOrderMessage(String orderUuid) {
        super.setType(MessageType.GET_LOCATION_ORDER);
        appid = AppConfig.APP_ID;
        this.orderUuid = orderUuid;
    }
}
