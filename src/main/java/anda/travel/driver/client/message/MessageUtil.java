/*
 * Static helpers that build outgoing envelopes and read required header fields. Each builder puts
 * a fixed type code in the Header: 100 for heartbeat, 202 for need-login, 201 for login reply and
 * 300 for push. The readers for type, id and client id throw NullPointerException when that field
 * is unset.
 */
package anda.travel.driver.client.message;

import anda.travel.driver.client.message.body.HeartBeat;
import anda.travel.driver.client.message.body.Push;
import anda.travel.driver.client.message.body.RespLogin;

import android.text.TextUtils;

public class MessageUtil {

    public static AndaMessage<HeartBeat> buildHeartBeart() {
        // This overload leaves appId and clientId null in the header.
        return buildHeartBeart(null, null);
    }

    public static AndaMessage<HeartBeat> buildHeartBeart(String appId, String clientId) {
        AndaMessage<HeartBeat> aSend = new AndaMessage<HeartBeat>();
        aSend.setHeader(new Header(100, appId, clientId));
        aSend.setBody(new HeartBeat());
        return aSend;
    }

    public static AndaMessage<Object> buildNeedLogin(String appId, String clientId, int operateCode) {
        AndaMessage<Object> aSend = new AndaMessage<Object>();
        // The body is left null, so this message is carried by its header code alone.
        aSend.setHeader(new Header(202, appId, clientId));
        aSend.setBody(null);
        return aSend;
    }

    /**
     * operateCode and the payload go into the Push body, not the header. D lets any payload type
     * ride in Push.data.
     */
    public static <D> AndaMessage<Push<D>> buildPush(String appId, String clientId, int operateCode, D data) {
        AndaMessage<Push<D>> aSend = new AndaMessage<Push<D>>();
        aSend.setHeader(new Header(300, appId, clientId));
        Push<D> pushD = new Push<D>();
        pushD.setOperateCode(operateCode);
        pushD.setData(data);
        aSend.setBody(pushD);
        return aSend;
    }

    public static AndaMessage<RespLogin> buildRespLogin(String appId, String clientId, boolean success, String message) {
        AndaMessage<RespLogin> aSend = new AndaMessage<RespLogin>();
        aSend.setHeader(new Header(201, appId, clientId));
        aSend.setBody(new RespLogin(success, message));
        return aSend;
    }

    /**
     * Unlike the getters below, this does no emptiness check. It returns whatever appid the header
     * holds, including null.
     */
    public static String getAppid(AndaMessage message) {
        return message.getHeader().getAppid();
    }

    public static int getMessageType(AndaMessage message) {
        // A type of 0 counts as unset. It raises NullPointerException with the message
        // "messageType" instead of returning 0.
        if (message.getHeader().getMessageType() == 0) {
            throw new NullPointerException("messageType");
        }
        return message.getHeader().getMessageType();
    }

    public static String getMessageId(AndaMessage message) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(message.getHeader().getMessageId())) {
            throw new NullPointerException("messageId");
        }
        return message.getHeader().getMessageId();
    }

    public static String getClientId(AndaMessage message) {
        if (TextUtils.isEmpty(message.getHeader().getClientId())) {
            throw new NullPointerException("clientId");
        }
        return message.getHeader().getClientId();
    }

}
