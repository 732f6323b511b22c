/*
 * Stand-in for the ride-hailing service's server, which can't be had here: a small server on a loopback port
 * (okhttp mockwebserver) that answers the REST endpoints both driver apps call, in the envelope their
 * converters read, keeps in memory what the apps send, and serves the STOMP-over-websocket push channel on the
 * same port (StompHub). It starts from stubs/server/data.json.
 *
 * What the apps must agree on:
 * - Paths are matched by their last segments, so any prefix (a gateway path, "api/") is fine; every method is
 *   answered alike. Envelope: {"code":"ok"|"fail"|"logOut","message":...,"data":"<data as JSON text>"} (plus
 *   "returnCode" 10000/99999 and "msg" for a RequestBean-style reader).
 * - Account (data.json): mobile 13800138000, password 123456 (or its MD5), SMS code 123456. Login answers the
 *   driver with "token" (also "Access-Token"/"accessToken") and "websocketUrl" (ws://127.0.0.1:PORT/lycxws/lycx).
 * - Every call but login, SMS, version and config ones must carry the token: a header "Access-Token" (or "token",
 *   "Authorization") or a field "token". The plain token must be one the server issued (logout revokes it); the
 *   apps' AES-encrypted form can't be read here (the key is the apps'), so any such value passes while a session
 *   is open. A call without it gets "fail" ("logOut" for the Kotlin app, known by its "n-d-version" header).
 * - STOMP: any path ending in "/websocket", the token in the "token" query field or a CONNECT header.
 * - The version data's url names the package this server serves itself ("download/driver.apk", no token).
 */
package stubs.server;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer implements Closeable {
    private static final Gson GSON = new Gson();

    /** MockWebServer logs every request at INFO; the apps' test output stays readable without it (held: JUL keeps weak refs) */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    static {
        QUIET.setLevel(Level.WARNING);
    }

    private final MockWebServer web = new MockWebServer();
    private final Store store;
    private final StompHub hub;

    private StubServer(JsonObject data) {
        store = new Store(data);
        hub = new StompHub(store);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Starts the server on a free loopback port with the data of stubs/server/data.json. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts the server on the given loopback port (0: a free one). */
    public static StubServer start(int port) {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubs/server/data.json"), StandardCharsets.UTF_8)) {
            StubServer server = new StubServer(JsonParser.parseReader(in).getAsJsonObject());
            server.web.start(InetAddress.getByName("127.0.0.1"), port);
            server.store.baseUrl = server.url();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    @Override
    public void close() {
        hub.close();
        try {
            web.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    /** Pushes a new-order message for the order to every connected STOMP client of either app. */
    public void pushOrder(String orderUuid) {
        hub.push(StompHub.NEW_ORDER_TOPIC, 1010, orderUuid, "您有新的订单");
    }

    /** Marks the order cancelled by the passenger and pushes the cancel message to every connected client. */
    public void pushCancel(String orderUuid) {
        store.passengerCancel(orderUuid);
        hub.push(StompHub.CANCEL_TOPIC, 1006, orderUuid, "乘客已取消订单");
    }

    /** The data's latest version becomes the one named (e.g. "1.1"), offered at the apps' next version check. */
    public void offerVersion(String versionName) {
        store.latestVersion(versionName);
    }

    /**
     * Reads the stored state for tests: "duty" ("1" on duty, "" off), "order:UUID" (the order as JSON), "position"
     * (the last uploaded position), "feedbacks", "withdrawals", "complaints", "password", "token", "stomp" (number
     * of connected STOMP clients), "subscriptions" (number of their subscriptions), "checkRecords" (the saved
     * vehicle inspections, with their photos' URLs), "remindType" (the listening mode and time window),
     * "examiningReports" (the drivers' health reports).
     */
    public String state(String what) {
        if ("stomp".equals(what)) return String.valueOf(hub.connectedCount());
        if ("subscriptions".equals(what)) return String.valueOf(hub.subscriptionCount());
        return store.state(what);
    }

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.endsWith("/websocket")) return hub.upgrade(request);
        if (path.endsWith("/" + Store.PACKAGE)) return new MockResponse().setBody(new Buffer().write(store.apk()));
        Map<String, String> params = params(request);
        boolean kotlin = request.getHeader("n-d-version") != null;
        String token = token(request, params);
        try {
            Object data = store.answer(path, params, token, kotlin);
            if (path.endsWith("/order/vie")) hub.pushGrabSuccess(params.get("orderId"));
            return envelope("ok", "操作成功", data);
        } catch (Store.Fail f) {
            if (path.endsWith("/order/vie")) hub.pushGrabFail(params.get("orderId"), f.getMessage());
            String code = f.logout ? (kotlin ? "logOut" : "fail") : "fail";
            return envelope(code, f.getMessage(), null);
        }
    }

    /** {"code","message","data": the data as JSON text} (plus returnCode/msg for the converter's other branch). */
    private static MockResponse envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("returnCode", "ok".equals(code) ? 10000 : 99999);
        o.addProperty("msg", message);
        if (data instanceof String) {
            o.addProperty("data", (String) data);
        } else if (data != null) {
            o.addProperty("data", GSON.toJson((JsonElement) data));
        }
        o.addProperty("returnTime", System.currentTimeMillis());
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    /** The token as the apps send it: a header ("Access-Token", "token", "Authorization") or a "token" field. */
    private static String token(RecordedRequest request, Map<String, String> params) {
        for (String h : new String[]{"Access-Token", "token", "accessToken", "Authorization"}) {
            String v = request.getHeader(h);
            if (v != null && !v.isEmpty()) return v;
        }
        return params.get("token");
    }

    /** Query, form, multipart text and JSON body fields as one map (a multipart body's file names also as "files"). */
    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        String type = String.valueOf(request.getHeader("Content-Type"));
        String body = request.getBody().clone().readUtf8();
        try {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                    p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.startsWith("multipart/")) {
                // the text parts, and the file parts' names as "files"
                StringBuilder files = new StringBuilder();
                for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                    if (file.find()) files.append(file.group(1)).append(',');
                    else if (head >= 0 && name.find()) p.put(name.group(1), part.substring(head + 4, part.length() - 2));
                }
                p.put("files", files.toString());
            }
        } catch (IOException | RuntimeException ignored) {
            // an unreadable body gives no fields
        }
        return p;
    }

    /** Runs the server alone (optional argument: the port); prints its URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
