/*
 * STOMP destinations that StompClient subscribes to, together with the websocket URL prefix that
 * init joins to the encrypted token.
 */
package anda.travel.driver.socket_ly;

import anda.travel.driver.api.ApiConfig;

public class StompConst {
//    创建订单
    public static final String createOrderTopic="/user/wyc/order/passenger/create";
//    乘客端主动取消订单
    public static final String cancelSelfTopic="/user/wyc/order/passenger/cancel/self";
//    抢单成功
    public static final String grabSuccessTopic="/user/wyc/order/system/vie/success";
//    抢单失败
    public static final String grabFailTopic="/user/wyc/order/system/vie/fail";
//    上传司机位置
    public static final String uploadPositionTopic="/app/wyc/driver/upload/position";
    //    乘客端支付成功
    public static final String paySuccessTopic="/user/wyc/order/passenger/pay/success";
    //    乘客端下线通知
    public static final String offLineNoticeTopic="/user/wyc/order/passenger/offLineNotice";
//    司机端账单通知
    public static final String driverNoticeTopic="/user/wyc/driver/notice";
//    寻找不到司机取消订单
    public static final String cancelFindNotDriverTopic="/user/wyc/order/passenger/cancel/findNotDriver";
//    确认到达
    public static final String driverArriveTopic="/user/wyc/order/driver/status/driverArrive";
//    确认接单失败
    public static final String receiveFailTopic="/user/wyc/order/driver/receive/fail";
//    确认接单成功
    public static final String receiveSuccessTopic="/user/wyc/order/driver/receive/success";
    /**
     * Unlike the topics, this is not final; it ends with "token=", so init appends the encrypted
     * token directly to it.
     */
    public static String websocketUrl= ApiConfig.channel+"/websocket?channel=2&token=";
}
