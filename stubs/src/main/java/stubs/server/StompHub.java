/*
 * Part of the stand-in for the ride-hailing service's server (see StubServer): its STOMP 1.2 push channel over a
 * websocket on the same port (any path ending in "/websocket"). It accepts CONNECT with the token the apps send
 * (the "token" query field or a CONNECT header), SUBSCRIBE/UNSUBSCRIBE, heart-beats, SEND (a location upload is
 * stored; the Kotlin app's own heartBeat gets its reply) and DISCONNECT, and pushes MESSAGE frames.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

final class StompHub {
    /** Where both apps listen for new orders and for the passenger's cancel. */
    static final String NEW_ORDER_TOPIC = "/user/wyc/order/passenger/create";
    static final String CANCEL_TOPIC = "/user/wyc/order/passenger/cancel/self";
    /** Where both apps wait for the result of a grab. */
    static final String GRAB_SUCCESS_TOPIC = "/user/wyc/order/system/vie/success";
    static final String GRAB_FAIL_TOPIC = "/user/wyc/order/system/vie/fail";
    private static final String POSITION = "/app/wyc/driver/upload/position";

    private final Store store;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-stomp-heartbeat");
        t.setDaemon(true);
        return t;
    });

    StompHub(Store store) {
        this.store = store;
    }

    MockResponse upgrade(RecordedRequest request) {
        return new MockResponse().withWebSocketUpgrade(new Session(request.getRequestUrl().queryParameter("token")));
    }

    int connectedCount() {
        int n = 0;
        for (Session s : sessions) if (s.connected) n++;
        return n;
    }

    int subscriptionCount() {
        int n = 0;
        for (Session s : sessions) n += s.subscriptions.size();
        return n;
    }

    /**
     * Sends a MESSAGE to every subscriber of the topic. The payload is read by both apps: the Java app's
     * StompClientUtil.handleOrderPush (top-level "type", data.orderId/code/loops/loopCnt, "ackId") and the Kotlin
     * app's SockectEntity (type, message, code, success, ackId, data{orderId, code, loops, loopCnt, message}).
     */
    void push(String topic, int type, String orderUuid, String message) {
        push(topic, type, orderUuid, message, null);
    }

    /** A push that carries the order itself (data.orderDetailBean), its ids as text. */
    void push(String topic, int type, String orderUuid, String message, JsonObject orderDetail) {
        JsonObject data = new JsonObject();
        if (orderDetail == null && orderUuid.matches("\\d+")) data.addProperty("orderId", Long.parseLong(orderUuid));
        else data.addProperty("orderId", orderUuid);
        if (orderDetail != null) data.add("orderDetailBean", orderDetail);
        data.addProperty("code", type);
        data.addProperty("driverId", store.driverUuid());
        data.addProperty("loops", 1);
        data.addProperty("loopCnt", 1);
        data.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("message", message);
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.addProperty("ackId", "ack-" + ids.incrementAndGet());
        o.add("data", data);
        for (Session s : sessions) s.message(topic, o.toString());
    }

    /** The grab result, a moment after the grab's own answer (as the service sends it once the grab is settled). */
    void pushGrabSuccess(String orderUuid) {
        timer.schedule(() -> push(GRAB_SUCCESS_TOPIC, 1002, orderUuid, "抢单成功", store.pushDetail(orderUuid)),
                500, TimeUnit.MILLISECONDS);
    }

    /** A refused grab's result on the grab-fail topic (the Java app reads it by its topic; type as the success's). */
    void pushGrabFail(String orderUuid, String message) {
        timer.schedule(() -> push(GRAB_FAIL_TOPIC, 1002, orderUuid, message), 500, TimeUnit.MILLISECONDS);
    }

    void close() {
        timer.shutdownNow();
        for (Session s : sessions) s.socket.close(1001, "server closed");
    }

    private final class Session extends WebSocketListener {
        final String queryToken;
        final Map<String, String> subscriptions = new ConcurrentHashMap<>(); // id -> destination
        WebSocket socket;
        volatile boolean connected;
        ScheduledFuture<?> heartbeats;

        Session(String queryToken) {
            this.queryToken = queryToken;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            StompMessage f = StompMessage.from(text);
            if (f == null) return; // a heart-beat from the client
            switch (f.getStompCommand()) {
                case "CONNECT":
                case "STOMP":
                    connect(f);
                    break;
                case "SUBSCRIBE":
                    subscriptions.put(f.findHeader("id"), f.findHeader("destination"));
                    break;
                case "UNSUBSCRIBE":
                    subscriptions.remove(f.findHeader("id"));
                    break;
                case "SEND":
                    send(f.findHeader("destination"), f.getPayload());
                    break;
                case "DISCONNECT":
                    connected = false;
                    webSocket.close(1000, "bye");
                    break;
                default:
                    break;
            }
            String receipt = f.findHeader("receipt");
            if (receipt != null) webSocket.send(frame("RECEIPT", null, "receipt-id", receipt));
        }

        private void connect(StompMessage f) {
            String token = queryToken;
            for (String h : new String[]{"token", "Access-Token", "passcode", "login"}) {
                if (token == null || token.isEmpty()) token = f.findHeader(h);
            }
            if (!store.tokenValid(token)) {
                socket.send(frame("ERROR", "token missing or not valid", "message", "unauthorized"));
                socket.close(1008, "unauthorized");
                return;
            }
            // heart-beat: the server sends as often as the client wants (cy) and takes the client's rate (cx)
            int cx = 0, cy = 0;
            String hb = f.findHeader("heart-beat");
            if (hb != null && hb.contains(",")) {
                cx = Integer.parseInt(hb.split(",")[0].trim());
                cy = Integer.parseInt(hb.split(",")[1].trim());
            }
            connected = true;
            socket.send(frame("CONNECTED", null, "version", "1.2", "heart-beat", cy + "," + cx));
            if (cy > 0) {
                heartbeats = timer.scheduleAtFixedRate(() -> {
                    if (connected) socket.send("\n");
                }, cy, cy, TimeUnit.MILLISECONDS);
            }
        }

        private void send(String destination, String payload) {
            if (!connected || destination == null) return;
            if (destination.equals(POSITION)) {
                store.position(payload);
                message(POSITION, "{\"type\":101,\"message\":\"success\",\"code\":200,\"success\":true}");
            } else if (destination.equals("/app/common/heartBeat")) {
                message("/user/common/heartBeat",
                        "{\"type\":100,\"message\":\"success\",\"code\":200,\"success\":true,\"data\":{}}");
            }
        }

        /** One MESSAGE frame per subscription of this session to the destination. */
        void message(String destination, String payload) {
            if (!connected) return;
            for (Map.Entry<String, String> e : subscriptions.entrySet()) {
                if (!destination.equals(e.getValue())) continue;
                socket.send(frame("MESSAGE", payload, "destination", destination, "subscription", e.getKey(),
                        "message-id", "m-" + ids.incrementAndGet(), "content-type", "application/json;charset=UTF-8"));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            ended();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            ended();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            ended();
        }

        private void ended() {
            connected = false;
            sessions.remove(this);
            if (heartbeats != null) heartbeats.cancel(false);
        }
    }

    private static String frame(String command, String body, String... headers) {
        List<StompHeader> h = new ArrayList<>();
        for (int i = 0; i < headers.length; i += 2) h.add(new StompHeader(headers[i], headers[i + 1]));
        return new StompMessage(command, h, body).compile();
    }
}
