/*
 * Acknowledgement the client sends for a received push. The constructor sets the push-response
 * type and records which push UUID it answers, whether handling succeeded and an error text.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * 消息应答
 */
public class PushResponseMessage extends Message {

    /**
     * 上传推送UUID
     */
    private String pushUuid;

    /**
     * 推送是否成功
     */
    private boolean success;

    /**
     * 推送的错误说明
     */
    private String msg;

    /**
     * success is a primitive boolean, so unlike the response classes' Boolean fields it always
     * holds a definite value.
     */
    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        super.setType(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
