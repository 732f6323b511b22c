/*
 * Stand-in for ua.naiksoftware.stomp.StompClient (StompProtocolAndroid), which no registry here serves: a STOMP
 * 1.2 client over an OkHttp 3 websocket with RxJava 2 streams (CONNECT/CONNECTED, SUBSCRIBE/UNSUBSCRIBE,
 * MESSAGE, SEND, DISCONNECT, heart-beats). Only the members the apps call. Own code, written from the callers
 * and the STOMP 1.2 spec.
 */
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

    private final String uri;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    /** destination -> subscription id, for every topic someone listens to (sent again after each CONNECTED) */
    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Flowable<StompMessage>> streams = new ConcurrentHashMap<>();
    private int clientHeartbeat;
    private int serverHeartbeat;
    private volatile Connection current;

    StompClient(String uri) {
        this.uri = uri;
    }

    /** Milliseconds between the heart-beats this client sends (0: none). */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** Milliseconds between the heart-beats this client wants from the server (0: none). */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public void connect() {
        connect(null);
    }

    /** Opens the websocket and sends CONNECT; lifecycle() emits OPENED once the server answers CONNECTED. */
    public synchronized void connect(List<StompHeader> headers) {
        if (current != null) return;
        Connection c = new Connection(headers);
        current = c;
        c.socket = HTTP.newWebSocket(new Request.Builder().url(uri).build(), c);
    }

    /** Sends DISCONNECT, closes the websocket and emits CLOSED. */
    public void disconnect() {
        Connection c;
        synchronized (this) {
            c = current;
            current = null;
        }
        if (c == null) return;
        if (c.connected) c.socket.send(new StompMessage("DISCONNECT", null, null).compile());
        c.socket.close(1000, "disconnect");
        c.closed(null);
    }

    public boolean isConnected() {
        Connection c = current;
        return c != null && c.connected;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    /** The MESSAGE frames of one destination; SUBSCRIBE goes out with the first listener, UNSUBSCRIBE after the last. */
    public Flowable<StompMessage> topic(String destination) {
        return streams.computeIfAbsent(destination, d -> messages
                .filter(m -> d.equals(m.findHeader("destination")))
                .doOnSubscribe(s -> subscribePath(d))
                .doFinally(() -> unsubscribePath(d))
                .share());
    }

    /** Sends one SEND frame; fails when the client is not connected. */
    public Completable send(String destination, String payload) {
        // This stub's send fails at once when no STOMP session is open, unlike
        // StompProtocolAndroid, whose send waits until the client is connected and then writes the
        // frame.
        return Completable.fromAction(() -> {
            Connection c = current;
            if (c == null || !c.connected) throw new IllegalStateException("STOMP client is not connected");
            List<StompHeader> h = new ArrayList<>();
            h.add(new StompHeader("destination", destination));
            h.add(new StompHeader("content-type", "text/plain;charset=UTF-8"));
            c.socket.send(new StompMessage("SEND", h, payload).compile());
        });
    }

    private void subscribePath(String destination) {
        String id = UUID.randomUUID().toString();
        subscriptions.put(destination, id);
        Connection c = current;
        if (c != null && c.connected) c.subscribe(destination, id);
    }

    private void unsubscribePath(String destination) {
        streams.remove(destination);
        String id = subscriptions.remove(destination);
        Connection c = current;
        if (id != null && c != null && c.connected) {
            List<StompHeader> h = new ArrayList<>();
            h.add(new StompHeader("id", id));
            c.socket.send(new StompMessage("UNSUBSCRIBE", h, null).compile());
        }
    }

    /** One websocket; its callbacks are ignored once disconnect() or a later connect() replaced it. */
    private class Connection extends WebSocketListener {
        final List<StompHeader> connectHeaders;
        final AtomicBoolean closed = new AtomicBoolean();
        WebSocket socket;
        volatile boolean connected;
        volatile long lastReceived;
        ScheduledExecutorService timer;

        Connection(List<StompHeader> connectHeaders) {
            this.connectHeaders = connectHeaders;
        }

        void subscribe(String destination, String id) {
            List<StompHeader> h = new ArrayList<>();
            h.add(new StompHeader("id", id));
            h.add(new StompHeader("destination", destination));
            h.add(new StompHeader("ack", "auto"));
            socket.send(new StompMessage("SUBSCRIBE", h, null).compile());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            List<StompHeader> h = new ArrayList<>();
            h.add(new StompHeader("accept-version", "1.2"));
            h.add(new StompHeader("host", response.request().url().host()));
            h.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
            if (connectHeaders != null) h.addAll(connectHeaders);
            webSocket.send(new StompMessage("CONNECT", h, null).compile());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            lastReceived = System.currentTimeMillis();
            StompMessage frame = StompMessage.from(text);
            if (frame == null || closed.get()) return; // a heart-beat
            switch (frame.getStompCommand()) {
                case "CONNECTED":
                    connected = true;
                    for (Map.Entry<String, String> e : subscriptions.entrySet()) subscribe(e.getKey(), e.getValue());
                    startHeartbeats(frame.findHeader("heart-beat"));
                    // OPENED is emitted here only after the server's CONNECTED frame, unlike
                    // StompProtocolAndroid, which passes on the OPENED event as soon as the
                    // websocket itself opens, before CONNECTED arrives.
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                    break;
                case "MESSAGE":
                    messages.onNext(frame);
                    break;
                case "ERROR":
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            new Exception(String.valueOf(frame.findHeader("message")))));
                    break;
                default:
                    break;
            }
        }

        /** STOMP 1.2 heart-beat negotiation: each side uses the larger of what one offers and the other wants. */
        private void startHeartbeats(String serverHeader) {
            int sx = 0, sy = 0;
            if (serverHeader != null && serverHeader.contains(",")) {
                String[] p = serverHeader.split(",");
                sx = Integer.parseInt(p[0].trim());
                sy = Integer.parseInt(p[1].trim());
            }
            int send = clientHeartbeat > 0 && sy > 0 ? Math.max(clientHeartbeat, sy) : 0;
            int expect = serverHeartbeat > 0 && sx > 0 ? Math.max(serverHeartbeat, sx) : 0;
            if (send == 0 && expect == 0) return;
            timer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "stomp-heartbeat");
                t.setDaemon(true);
                return t;
            });
            if (send > 0) timer.scheduleAtFixedRate(() -> socket.send("\n"), send, send, TimeUnit.MILLISECONDS);
            if (expect > 0) timer.scheduleAtFixedRate(() -> {
                if (System.currentTimeMillis() - lastReceived > 3L * expect) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                }
            }, expect, expect, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            ended(null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            ended(null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            ended(t instanceof Exception ? (Exception) t : new Exception(t));
        }

        private void ended(Exception error) {
            synchronized (StompClient.this) {
                if (current != this) return;
                current = null;
            }
            closed(error);
        }

        /** Emits ERROR (if any) and CLOSED once for this connection. */
        void closed(Exception error) {
            if (!closed.compareAndSet(false, true)) return;
            connected = false;
            if (timer != null) timer.shutdownNow();
            if (error != null) lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, error));
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
        }
    }
}
