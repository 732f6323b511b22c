/*
 * Public field holder for a socket reply: return code, message, order identifiers, loop counters
 * and an order entity.
 */
package anda.travel.driver.socket;

import anda.travel.driver.data.entity.OrderEntity;

public class SocketData {

    public Integer returnCode;
    public String msg;
    public String orderType; //订单类型
    public Integer loopCnt; // loopCnt循环次数
    public Integer loops; // 订单总循环次数
    public String mainOrderUuid; // 主订单uuid

    public String orderId;
    public OrderEntity orderDetailBean;

    public SocketData() {
    }


}
