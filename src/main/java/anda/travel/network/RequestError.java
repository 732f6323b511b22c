package anda.travel.network;

import java.io.IOException;

/**
 * A server answer that is not a success: its code and message reach the subscriber's onError.
 */
public class RequestError extends IOException {
    private final RequestBean bean;

    public RequestError(RequestBean bean) {
        super(bean.getMsg());
        this.bean = bean;
    }

    public int getReturnCode() {
        return bean.getReturnCode();
    }

    public String getMsg() {
        return bean.getMsg();
    }
}
