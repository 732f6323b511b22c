/*
 * Turns STOMP topic payloads into SocketPushContent objects and posts them on the EventBus as
 * OrderEvent or SocketEvent. Grab success and grab fail get their own methods that always post a
 * fixed event code. Every other order push goes through handleOrderPush, which picks the event
 * from the payload's numeric "type". Each path fills orderUuid and data.orderId so that
 * subscribers read the same id.
 */
package anda.travel.driver.socket_ly;

import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.ly_driver.bean.GrabSuccessPushBean;
import anda.travel.driver.ly_driver.bean.NewOrderSocketBean;
import anda.travel.driver.socket.SocketData;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.utils.aes.JsonUtils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClientUtil {
//    这个方法专门处理抢单成功推送的数据
    public static void handleGrabSuccess(StompMessage topicMessage){
        // The payload's type becomes opCode, but the event code posted is fixed at 30202 whatever
        // its value.
        GrabSuccessPushBean podcast = JsonUtils.fromJson(topicMessage.getPayload(), GrabSuccessPushBean.class);

        SocketPushContent socketPushContent = new SocketPushContent();
        socketPushContent.opCode = podcast.getType();
        // The data is serialized back to JSON and parsed with fastjson, which converts the bean's
        // data into a SocketData.
        SocketData data = JSON.parseObject(JsonUtils.toJson(podcast.getData()), SocketData.class);
        socketPushContent.data=data;
        if (data != null) {
            OrderEntity orderEntity = data.orderDetailBean;
            // The nested order's uuid takes priority over orderId; for example, orderDetailBean
            // null and orderId "A" give "A" in both orderUuid and data.orderId.
            String uuid  = orderEntity == null ? data.orderId : orderEntity.uuid;
            socketPushContent.orderUuid = uuid;
            socketPushContent.data.orderId = uuid;
        }
        EventBus.getDefault().post(new OrderEvent(30202, socketPushContent));

    }
//    抢单失败推送：按主题处理（StompOprateCode 里没有抢单失败的 type）
    public static void handleGrabFail(StompMessage topicMessage){
        // Reads the raw JSON directly, and there is no orderDetailBean fallback: orderUuid is
        // taken only from data.orderId.
        com.alibaba.fastjson.JSONObject podcast = JSON.parseObject(topicMessage.getPayload());
        SocketPushContent socketPushContent = new SocketPushContent();
        socketPushContent.opCode = podcast.getInteger("type");
        socketPushContent.data = podcast.getObject("data", SocketData.class);
        if (socketPushContent.data != null) {
            socketPushContent.orderUuid = socketPushContent.data.orderId;
        }
        EventBus.getDefault().post(new OrderEvent(30203, socketPushContent));
    }
//    其他的推送都使用这个方法去处理
    public static void handleOrderPush(StompMessage topicMessage){
        String socketMessage = topicMessage.getPayload();
        // The switch is driven by this top-level "type", while opCode comes from the data's codeX,
        // so the two may differ.
        String type = JsonUtils.getJsonValue(socketMessage, "type");
        int oprateCode = Integer.parseInt(type);
        Log.e("TAG", "onNext: 开始解析Json了====");
        NewOrderSocketBean podcast = JsonUtils.fromJson(socketMessage, NewOrderSocketBean.class);
        Log.e("TAG", "onNext: 当前的type类型是======="+podcast.getType());
        SocketPushContent socketPushContent = new SocketPushContent();
        socketPushContent.opCode = podcast.getData().getCodeX();
        SocketData data = JSON.parseObject(JsonUtils.toJson(podcast.getData()), SocketData.class);
        socketPushContent.data=data;
        if (data != null) {
            OrderEntity orderEntity = data.orderDetailBean;
            String uuid  = orderEntity == null ? data.orderId : orderEntity.uuid;
            socketPushContent.orderUuid = uuid;
            socketPushContent.data.orderId = uuid;
        }
        Log.e("TAG", "===当前的OrderID是====="+socketPushContent.data.orderId);
        // For example, type "1006" matches orderCancelled and posts OrderEvent 20203; a type not
        // listed here posts nothing.
        switch (oprateCode) {
            case StompOprateCode.forceLogout://强制下线
                Log.e("TAG", "dealwithPushContent: 收到退出登陆的消息了=======");
                // The force-logout event carries only the value 3, not the parsed content.
                EventBus.getDefault().post(new SocketEvent(3));
                break;

            case StompOprateCode.orderStatusChange:
                EventBus.getDefault().post(new OrderEvent(20202, socketPushContent));
                break;
            case StompOprateCode.grabSuccess:
                EventBus.getDefault().post(new OrderEvent(30202, socketPushContent));
                break;
            case StompOprateCode.orderAssigned:
                EventBus.getDefault().post(new OrderEvent(20201, socketPushContent));
                break;
                case StompOprateCode.orderCancelled:
                    EventBus.getDefault().post(new OrderEvent(20203, socketPushContent));
                break;
                case StompOprateCode.orderFinished:
                    EventBus.getDefault().post(new OrderEvent(20204, socketPushContent));
                    break;
        }
    }

    public static void noOpAction() {

    }

    public static void ignoreMessage(StompMessage message){

    }


}
