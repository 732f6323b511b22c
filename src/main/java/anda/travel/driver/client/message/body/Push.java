/*
 * Push body that carries an operation code and a payload of any type D. MessageUtil.buildPush
 * fills it through the setters and wraps it under header code 300.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

/**
 * 推送
 */
public class Push<D> implements Body {

    /** 操作符 */
    private int operateCode;
    /** 数据 */
    private D data;

    public D getData() {
        return data;
    }

    public int getOperateCode() {
        return operateCode;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setOperateCode(int operateCode) {
        this.operateCode = operateCode;
    }

    public Push() {
    }

    public Push(int operateCode, D data) {
        this.operateCode = operateCode;
        this.data = data;
    }
}
