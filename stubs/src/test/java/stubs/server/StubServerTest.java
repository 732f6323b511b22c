package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.subscribers.TestSubscriber;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StubServerTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts its own server and
     * tearDown closes it.
     */
    private final StubServer server = StubServer.start();
    private final OkHttpClient http = new OkHttpClient();

    @After
    public void tearDown() {
        server.close();
    }

    private JsonObject post(String path, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come as key, value pairs in order, so their count must be even: an odd count
        // reads past the array's end.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder r = new Request.Builder().url(server.url() + path).post(form.build());
        // A null token sends no Access-Token header, which the "fail" case of startOutCar relies
        // on.
        if (token != null) r.header("Access-Token", token);
        try (Response response = http.newCall(r.build()).execute()) {
            // The response is closed by try-with-resources; a body that is not a JSON object
            // throws here.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void loginChecksThePasswordAndLaterCallsNeedTheToken() throws Exception {
        String login = "lycxcrm/app/customer/wyc/driver/login";
        JsonObject wrong = post(login, null, "account", "13800138000", "password", "654321");
        assertEquals("fail", wrong.get("code").getAsString());
        assertEquals("账号或密码错误", wrong.get("message").getAsString());

        JsonObject right = post(login, null, "account", "13800138000", "password", "123456");
        assertEquals("ok", right.get("code").getAsString());
        // "data" is a JSON string, not an object, so it is parsed again to reach the token.
        JsonObject driver = JsonParser.parseString(right.get("data").getAsString()).getAsJsonObject();
        String token = driver.get("token").getAsString();
        assertTrue(driver.get("websocketUrl").getAsString().startsWith("ws://127.0.0.1:"));

        assertEquals("fail", post("lycxwyc/app/driver/outCar/startOutCar", null).get("code").getAsString());
        assertEquals("ok", post("lycxwyc/app/driver/outCar/startOutCar", token).get("code").getAsString());
        assertEquals("1", post("lycxwyc/app/driver/outCar/outCar", token).get("data").getAsString());
        JsonObject unknown = post("lycxwyc/app/driver/order/detail", token, "orderId", "999");
        assertEquals("订单不存在", unknown.get("message").getAsString());
    }

    @Test
    public void aConnectedStompClientReceivesAPushedOrder() throws Exception {
        StompClient client = Stomp.over(Stomp.ConnectionProvider.OKHTTP,
                server.url() + "lycxws/lycx/websocket?channel=2&token=" + server.state("token"))
                .withClientHeartbeat(1000).withServerHeartbeat(1000);
        TestSubscriber<LifecycleEvent> lifecycle = client.lifecycle().test();
        TestSubscriber<StompMessage> orders = client.topic("/user/wyc/order/passenger/create").test();
        TestSubscriber<StompMessage> grabs = client.topic("/user/wyc/order/system/vie/success").test();
        client.connect();
        lifecycle.awaitCount(1);
        assertEquals(LifecycleEvent.Type.OPENED, lifecycle.values().get(0).getType());
        // Polls up to 250 × 20 ms = 5 s until both topic subscriptions have reached the server, so
        // the push is not sent before anyone listens; a timeout shows up in the awaitCount below.
        for (int i = 0; i < 250 && !server.state("subscriptions").equals("2"); i++) Thread.sleep(20);

        server.pushOrder("1001");
        orders.awaitCount(1, () -> { }, TimeUnit.SECONDS.toMillis(5));
        JsonObject push = JsonParser.parseString(orders.values().get(0).getPayload()).getAsJsonObject();
        assertEquals(1010, push.get("type").getAsInt());
        assertEquals(1001, push.getAsJsonObject("data").get("orderId").getAsInt());

        // Grabbing the pushed order sends the grab-success message over the second topic.
        assertEquals("ok", post("lycxwyc/app/driver/order/vie", server.state("token"), "orderId", "1001").get("code").getAsString());
        grabs.awaitCount(1, () -> { }, TimeUnit.SECONDS.toMillis(5));
        JsonObject grab = JsonParser.parseString(grabs.values().get(0).getPayload()).getAsJsonObject();
        assertEquals(1002, grab.get("type").getAsInt());
        assertEquals(20100, grab.getAsJsonObject("data").getAsJsonObject("orderDetailBean").get("subStatus").getAsInt());

        client.send("/app/wyc/driver/upload/position", "{\"lat\":31.2,\"lng\":121.4}").blockingAwait();
        // The upload goes out over STOMP without a reply, so the server's record is polled for up
        // to 50 × 20 ms = 1 s.
        for (int i = 0; i < 50 && server.state("position") == null; i++) Thread.sleep(20);
        assertEquals("{\"lat\":31.2,\"lng\":121.4}", server.state("position"));
        client.disconnect();
        // Only the last lifecycle event is checked.
        assertEquals(LifecycleEvent.Type.CLOSED, lifecycle.values().get(lifecycle.values().size() - 1).getType());
    }

    private static JsonObject data(JsonObject envelope) {
        // The whole envelope is the assertion message, so a failure shows the server's reply.
        assertEquals(envelope.toString(), "ok", envelope.get("code").getAsString());
        return JsonParser.parseString(envelope.get("data").getAsString()).getAsJsonObject();
    }

    @Test
    public void eachTripStepMovesTheOrderOnOneStatus() throws Exception {
        String token = server.state("token"), api = "lycxwyc/app/driver/order/";
        // order/wait grabs an unassigned order, then moves an accepted one on like pickup, depart and arrive
        assertEquals(20100, data(post(api + "wait", token, "orderUuid", "1002")).get("subStatus").getAsInt());
        // Each step adds 100 to the status: pickup 20200, wait 20300, depart 20400, arrive 20500;
        // the step name labels a failing assertion.
        int sub = 20100;
        for (String step : new String[]{"pickup", "wait", "depart", "arrive"}) {
            sub += 100;
            assertEquals(step, sub, data(post(api + step, token, "orderUuid", "1002")).get("subStatus").getAsInt());
        }
        // Once arrived, a second arrive is refused with "订单状态已变更".
        JsonObject past = post(api + "arrive", token, "orderUuid", "1002");
        assertEquals("fail", past.get("code").getAsString());
        assertEquals("订单状态已变更", past.get("message").getAsString());
        assertEquals("订单状态已变更", post(api + "depart", token, "orderUuid", "1005").get("message").getAsString());
    }

    @Test
    public void cancelKeepsTheDescriptionAndTheWalletShowsTheBalanceAfterAWithdrawal() throws Exception {
        String token = server.state("token");
        assertEquals("ok", post("lycxwyc/app/driver/order/cancel", token, "orderUuid", "1003", "reasonId", "2",
                "description", "乘客迟到").get("code").getAsString());
        // The order's stored JSON must carry the description as its cancel reason.
        assertTrue(server.state("order:1003").contains("\"cancelReason\":\"乘客迟到\""));

        // Doubles are compared within 0.001; the balance drops from 326.5 by the 100 withdrawn to
        // 226.5.
        assertEquals(326.5, data(post("token/user/cash/setting", token)).get("balance").getAsDouble(), 0.001);
        assertEquals("ok", post("token/user/cash/add", token, "cash", "100").get("code").getAsString());
        JsonObject setting = data(post("token/user/cash/setting", token));
        assertEquals(226.5, setting.get("balance").getAsDouble(), 0.001);
        assertEquals(226.5, setting.get("canCashAmount").getAsDouble(), 0.001);
        assertEquals(10, setting.get("minCash").getAsInt());
    }
}
