/*
 * Keeps a WebSocket connection open and routes incoming JSON text to SocketService, EventBus posts
 * or SocketPushUtil. Each received message refreshes lastMessageTime and clears timeoutCount, and
 * timerOperation reads both to judge whether the link is still alive. onOpen notifies the service
 * and resets the login flag, which a later LOGIN_RESPONSE sets. onClose drops the service
 * reference, so afterwards the timeout check uses its fixed default.
 */
package anda.travel.driver.socket;

import anda.travel.driver.client.message.AndaMessage;
import anda.travel.driver.client.message.LYMessage;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.socket.message.GetLocationOrderResponseMessage;
import anda.travel.driver.socket.message.LoginResponseMessage;
import anda.travel.driver.socket.message.PushMessage;
import anda.travel.driver.socket.message.UploadLocationResponseMessage;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient implements ISocket {

    private SocketService socketService;
    private boolean loggedIn;  // 登录是否成功

    /**
     * Wall-clock time in ms of the last received message; it stays 0 until the first one, so the
     * elapsed time is huge before then.
     */
    private long lastMessageTime;
    /**
     * Consecutive timer checks that found the link silent for too long; onMessage clears it.
     */
    private int timeoutCount;

    public SocketClient(URI serverURI, SocketService socketService) {
        super(serverURI);
        this.socketService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Cleared on every open so the flag only reflects the login reply on this connection.
        loggedIn = false;
        socketService.onSocketOpen();

        KLog.d("-----> 正在启动长连接");
    }

    @Override
    public void closeSocket() {
        this.close();
    }

    @Override
    public void connectSocket() throws InterruptedException {
        // Blocks the calling thread until the handshake completes or fails.
        this.connectBlocking();
    }

    @Override
    public boolean isSocketOpen() {
        return this.isOpen();
    }

    @Override
    public boolean timerOperation() {
        // True while a message arrived within the timeout (the service's value, or 15000 ms once
        // the service is gone); otherwise each call increments timeoutCount and two misses are
        // tolerated. With 15000 ms and 20 s of silence, calls return true (count 1), true (2),
        // then false (3).
        return timeSinceLastMessage() <= (socketService == null ? 15 * 1000 : socketService.getTimeoutMillis()) || ++timeoutCount <= 2;
    }

    @Override
    public void sendMessage(AndaMessage andaMessage) {
        // Serialized with fastjson and sent as a text frame.
        String text = JSON.toJSONString(andaMessage);
        sendMessage(text);
    }

    @Override
    public void sendMessage(LYMessage message) {

    }

    @Override
    public void sendMessage(String msg) {
        this.send(msg);
    }

    @Override
    public void setSocketListener(ISocketListener iSocketListener) {

    }

    @Override
    public void onMessage(String s) {
        // A message of any type counts as proof of life for timerOperation.
        lastMessageTime = System.currentTimeMillis();
        timeoutCount = 0;

        KLog.d("-----> 收到 长连接推送消息");
        logMessage(s);

        handlePushMessage(s);
    }

    private void handlePushMessage(String s) {
        try {
            // Parsed once only to read the type; each case parses the same text again into its own
            // message class.
            Message message = JSON.parseObject(s, Message.class);
            switch (message.getType()) {
                case LOGIN_RESPONSE:

                    LoginResponseMessage loginResponseMessage = JSON.parseObject(s, LoginResponseMessage.class);
                    loggedIn = loginResponseMessage.getSuccess();
                    KLog.d("-----> 收到 登录反馈报文：" + "isSocketLogin ＝ " + loggedIn);

                    break;

                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(s, PushMessage.class);
                    String content = pushMessage.getContent();
                    // The push payload is a JSON string nested in content, so it needs a second
                    // parse.
                    SocketPushContent socketPushContent = JSON.parseObject(content, SocketPushContent.class);

                    KLog.d("-----> 收到 推送报文：" + "pushUuid = " + socketPushContent.pushUuid);
                    socketService.onPushReceived(socketPushContent.pushUuid);

                    // Only opCode 30401 goes to the service with the raw content; a null or any
                    // other opCode goes to SocketPushUtil.
                    if (socketPushContent.opCode != null && socketPushContent.opCode == 30401) {
                        socketService.handlePush(pushMessage.getContent(), socketPushContent.pushUuid);
                    } else {
                        SocketPushUtil.dispatch(socketPushContent);
                    }

                    break;

                case UPLOAD_LOCATION_RESPONSE:
                    KLog.d("-----> 收到 上传位置反馈报文");

                    UploadLocationResponseMessage uploadLocationResponseMessage = JSON.parseObject(s, UploadLocationResponseMessage.class);

                    // Without an order uuid no event is posted.
                    if (TextUtils.isEmpty(uploadLocationResponseMessage.getOrderUuid())) {
                        return;
                    }
                    EventBus
                            .getDefault()
                            .post(new OrderEvent(5,
                                    uploadLocationResponseMessage.getOrderUuid(),
                                    TypeUtil.toDouble(uploadLocationResponseMessage.getTotalFare())
                            ));

                    break;

                case GET_LOCATION_ORDER_RESPONSE:
                    KLog.d("-----> 收到 获取最近一次\"上传的位置信息\"的反馈报文");

                    GetLocationOrderResponseMessage getLocationOrderResponseMessage = JSON.parseObject(s, GetLocationOrderResponseMessage.class);

                    EventBus.getDefault().post(new OrderEvent(4, getLocationOrderResponseMessage));
                    break;
                case HEART_BEAT:
                    KLog.d("-----> 收到 心跳反馈报文");
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // An exception while parsing or routing is caught here, so the message is logged and
            // dropped.
            KLog.d("-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }


    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // With the reference cleared, timerOperation falls back to its 15000 ms default.
        socketService = null;
        KLog.d("-----> 长连接被关闭");
        KLog.d("----->\n" +
                "code = " + code + "\n" +
                "reason = " + reason + "\n" +
                "remote = " + remote);


    }

    @Override
    public void onError(Exception ex) {
        KLog.d("-----> 长连接出现异常");
        logException(ex);
    }

    private void logException(Exception ex) {
        if (ex == null) {
            return;
        }

        String exceptionReason = ex.getMessage();

        // If the exception has no message, the cause's message is used; nothing is logged when
        // both are empty.
        if (TextUtils.isEmpty(exceptionReason) && ex.getCause() != null) {
            exceptionReason = ex.getCause().getMessage();
        }

        if (!TextUtils.isEmpty(exceptionReason)) {
            KLog.e("-----> 异常原因：" + exceptionReason);
        }
    }


    private void logMessage(String msg) {
        try {
            // KLog.json may throw on non-JSON text; that is only logged, and the message is still
            // handled.
            KLog.json(msg);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("-----> 收到的推送消息 不是json格式");
        }
    }

    private long timeSinceLastMessage() {
        return System.currentTimeMillis() - lastMessageTime;
    }


}
