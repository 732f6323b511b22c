/*
 * Body of a position query. The condition field chooses whether conditionId names an order or a
 * driver.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

public class GetPosition implements Body {

    public static final int CONDITION_ORDER = 1; // 订单
    public static final int CONDITION_DRIVER = 2; // 司机

    /**
     * Nothing checks this against the constants. The no-arg constructor leaves it 0, which matches
     * neither constant.
     */
    private int condition; // 订单或者司机
    private String conditionId; // 司机id | 订单id

    public int getCondition() {
        return condition;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public GetPosition() {
    }

    public GetPosition(int condition, String conditionId) {
        this.condition = condition;
        this.conditionId = conditionId;
    }
}
