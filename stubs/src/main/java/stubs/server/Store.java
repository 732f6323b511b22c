/*
 * Part of the stand-in for the ride-hailing service's server (see StubServer): the data of
 * stubs/server/data.json kept in memory, and the answer of each REST endpoint. Endpoints are matched by the last
 * segments of the path (any prefix such as a gateway path is ignored). Specific code only where the state changes;
 * every other endpoint answers the entry of "answers" in the data file whose key ends the path.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Store {

    /** An error envelope ("fail", or "logOut" for the Kotlin app when the token is missing or revoked). */
    static final class Fail extends RuntimeException {
        final boolean logout;

        Fail(String message) {
            this(message, false);
        }

        Fail(String message, boolean logout) {
            super(message);
            this.logout = logout;
        }
    }

    /** Endpoints the apps call before they have a token. */
    private static final List<String> OPEN = Arrays.asList("driver/login", "driver/checkSmsCode", "driver/getSmsCod",
            "driver/checkIdentity", "driver/smsUpdatePassword", "idCode/check", "newIdentify", "version/check",
            "version/checkUpdate", "config/android", "common/sysConfig", "config/driver/logBtn", "getOpenCityList",
            "isEnableReal", "WithdrawRule", "bank/list");

    /** the path of the latest version's package (the version data's url) */
    static final String PACKAGE = "download/driver.apk";

    String baseUrl;
    /** the account of the latest login (or of the token a call carries) and its driver */
    private JsonObject account;
    private JsonObject driver;
    /** each account of the data file ("account" with "driver", then "accounts") with its driver */
    private final List<JsonObject[]> accounts = new ArrayList<>();
    private final JsonObject answers;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final JsonArray feedbacks;
    private final JsonArray withdrawals;
    private final JsonArray complaints = new JsonArray();
    private final JsonArray checkRecords = new JsonArray();
    private final JsonArray examiningReports = new JsonArray();
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private String duty;
    private String position;
    /** the request being answered comes from the Kotlin app (its order times are text, the Java app's are millis) */
    private boolean kotlin;

    Store(JsonObject data) {
        account = data.getAsJsonObject("account");
        driver = data.getAsJsonObject("driver");
        accounts.add(new JsonObject[]{account, driver});
        // each further account's driver is the main driver with the fields its "driver" gives
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject d = driver.deepCopy();
            e.getAsJsonObject().getAsJsonObject("driver").entrySet().forEach(f -> d.add(f.getKey(), f.getValue()));
            accounts.add(new JsonObject[]{e.getAsJsonObject(), d});
        }
        answers = data.getAsJsonObject("answers");
        feedbacks = data.getAsJsonArray("feedbacks");
        withdrawals = data.getAsJsonArray("withdrawals");
        duty = data.get("duty").getAsString();
        // order times in the file are relative to its baseTime: they move to the same offset from now
        long shift = System.currentTimeMillis() - data.get("baseTime").getAsLong();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (String t : new String[]{"createTime", "departTime", "pasArrTime"}) {
                if (o.has(t)) o.addProperty(t, o.get(t).getAsLong() + shift);
            }
            orders.put(str(o, "uuid"), o);
        }
        // the account's token is valid from the start, so a test may begin with a logged-in app
        tokens.add(str(account, "token"));
    }

    /** The answer of one request of the Java app or (kotlin) of the Kotlin app; throws Fail for an error envelope. */
    synchronized Object answer(String path, Map<String, String> p, String token, boolean kotlin) {
        this.kotlin = kotlin;
        String key = route(path);
        if (OPEN.stream().noneMatch(path::endsWith)) checkToken(token);
        switch (key) {
            case "driver/login":
                return login(first(p, "account", "mobile", "phone", "username"), first(p, "password", "pwd"));
            case "driver/checkSmsCode":
                select(find(p.get("mobile")));
                if (!str(account, "smsCode").equals(first(p, "smsCode", "code", "identifyCode"))) throw new Fail("验证码错误");
                return session();
            case "driver/getSmsCod":
                return "验证码已发送";
            case "driver/checkPasswrod":
                if (!password().equals(p.get("password"))) throw new Fail("密码错误");
                return "验证通过";
            case "driver/updatePasswrod":
                if (!password().equals(p.get("oldPassword"))) throw new Fail("原密码错误");
                account.addProperty("password", p.get("newPassword"));
                return "密码修改成功";
            case "driver/smsUpdatePassword":
                select(find(p.get("mobile")));
                account.addProperty("password", first(p, "newPassword", "password"));
                return "密码修改成功";
            case "driver/logout":
                tokens.clear();
                return "退出成功";
            case "driver/info":
                return driverInfo();
            case "user/selectCar":
                driver.addProperty("vehicleNo", p.get("vehicleNo"));
                driver.addProperty("plateNum", p.get("vehicleNo"));
                return answers.get("user/selectCar").getAsString();
            case "version/check":
                return version(p.get("versionNo"));
            case "version/checkUpdate":
                // the Kotlin app's check (its own version is the data's): it updates when versionNo is above its own
                JsonObject update = answers.getAsJsonObject("version/checkUpdate").deepCopy();
                JsonObject latest = version(str(update, "versionName"));
                if (num(latest, "isUpgrade") == 1) {
                    update.addProperty("versionNo", num(update, "versionNo") + 1);
                    update.addProperty("versionName", str(latest, "versionName"));
                }
                update.addProperty("downloadUrl", str(latest, "url"));
                return update;
            case "outCar/startOutCar":
                duty = "1";
                return "出车成功";
            case "outCar/stopOutCar":
                duty = "";
                return "收车成功";
            case "outCar/outCar":
                return duty;
            case "driver/getOrderList":
                return orderList(first(p, "current", "page", "nowPage"));
            case "order/homepage/status":
                return homeStatus();
            case "order/detail":
                return detail(order(p));
            case "order/vie/check":
                return grabCheck(order(p));
            case "order/vie":
            case "order/confirm":
            case "order/asn":
                return detail(grab(order(p)));
            case "order/wait":
                JsonObject waiting = order(p);
                return detail(num(waiting, "mainStatus") == 10 ? grab(waiting) : step(waiting));
            case "order/depart":
            case "order/arrive":
            case "order/pickup":
                return detail(step(order(p)));
            case "arrive.yueyue":
                move(order(p), 20300, 20200);
                return "已到达";
            case "finish.yueyue":
            case "dispatch/complete":
                move(order(p), 20500, 20400);
                return "行程已结束";
            case "order/confirmFare":
            case "order/checkout":
                return detail(confirmFare(order(p), p));
            case "order/fare/detail":
                return fareDetail(order(p));
            case "order/fare/received":
                paid(order(p));
                return answers.get("fare/received").getAsString();
            case "pay/balance/tradeUrl":
                payByBalance(order(p));
                return answers.get("balance/tradeUrl").getAsString();
            case "order/cancel":
                return cancel(order(p), p);
            case "addOrderComComplain":
                return complain(order(p), p);
            case "order/complain/status":
                return complainStatus(order(p));
            case "driver/setRemindType":
                JsonObject remind = answers.getAsJsonObject("getRemindType");
                for (String f : new String[]{"remindType", "appointTimeStart", "appointTimeEnd"}) remind.addProperty(f, p.get(f));
                return answers.get("setRemindType").getAsString();
            case "healthCode/isUploaded":
                // an order asks for the health code (temperature, photo) only where the data file says none was uploaded
                JsonObject uploaded = new JsonObject();
                JsonObject of = order(p);
                uploaded.addProperty("isUploaded", of.has("healthCodeUploaded") ? str(of, "healthCodeUploaded") : "1");
                return uploaded;
            case "healthCode/upload":
                JsonObject health = order(p);
                health.addProperty("healthCodeUploaded", 1);
                health.addProperty("healthTemp", p.get("temp"));
                return "上传成功";
            case "driver/uploadExaminingReport":
                // the driver's health report (picture, name, plate, phone) is kept; the driver is normal again (1)
                JsonObject report = new JsonObject();
                for (String f : new String[]{"picture", "driverName", "vehicleNo", "phone"}) report.addProperty(f, p.get(f));
                examiningReports.add(report);
                driver.addProperty("status", 1);
                return answers.get("driver/uploadExaminingReport").getAsString();
            case "feedback/add":
                return feedback(p.get("content"));
            case "feedback/list":
                return page(feedbacks, first(p, "nowPage", "page"));
            case "msg/all/del":
                answers.add("msg/list", new JsonArray());
                return answers.get("msg/all/del").getAsString();
            case "cash/add":
                return withdraw(p);
            case "cash/setting":
                return cashSetting();
            case "cash/list":
                return page(withdrawals, first(p, "nowPage", "page"));
            case "cash/detail":
                return withdrawal(p.get("cashUuid"));
            case "uploadByType/103":
                return upload(p.get("files"));
            case "asset-check-records/save":
                return saveCheck(p);
            case "asset-inventory-plan/pageByWx":
                return planPage(p);
            case "asset-inventory-plan/getPlanDetail":
                return planDetail(p);
            default:
                return generic(path, p);
        }
    }

    // ---- accounts and tokens ----

    private Object login(String account, String password) {
        JsonObject[] a = find(account);
        String right = str(a[0], "password");
        if (!right.equals(password) && !md5(right).equalsIgnoreCase(String.valueOf(password))) {
            throw new Fail("账号或密码错误");
        }
        select(a);
        return session();
    }

    private JsonObject[] find(String mobile) {
        for (JsonObject[] a : accounts) if (str(a[0], "mobile").equals(mobile)) return a;
        throw new Fail("账号不存在");
    }

    private void select(JsonObject[] a) {
        account = a[0];
        driver = a[1];
    }

    /** Opens a session: the account's token becomes valid again; the answer is the driver with token and socket URL. */
    private JsonObject session() {
        String token = str(account, "token");
        tokens.add(token);
        JsonObject d = driverInfo();
        d.addProperty("token", token);
        d.addProperty("Access-Token", token);
        d.addProperty("accessToken", token);
        d.addProperty("websocketUrl", "ws" + baseUrl.substring(4) + "lycxws/lycx");
        return d;
    }

    private void checkToken(String token) {
        if (token == null || token.isEmpty()) throw new Fail("请先登录", true);
        for (JsonObject[] a : accounts) {
            String t = str(a[0], "token");
            if (tokens.contains(t) && token.contains(t)) {
                select(a);
                return;
            }
        }
        // The apps send the token AES-encrypted with a key of their own, which this stand-in cannot read: such a
        // value is accepted while a session is open (a plain token must be one the server issued).
        if (!tokens.isEmpty() && !token.startsWith("tk-")) return;
        throw new Fail("登录已失效，请重新登录", true);
    }

    /** True when the token is one this server issued and has not revoked (the STOMP CONNECT uses it too). */
    synchronized boolean tokenValid(String token) {
        try {
            checkToken(token);
            return true;
        } catch (Fail f) {
            return false;
        }
    }

    private String password() {
        return str(account, "password");
    }

    /**
     * The latest version of the data file; isUpgrade 1 when it is newer than the version sent (e.g. "1.0"). Its url
     * and size are those of the package this server serves (PACKAGE).
     */
    private JsonObject version(String sent) {
        JsonObject v = answers.getAsJsonObject("version/check").deepCopy();
        v.addProperty("url", baseUrl + PACKAGE);
        v.addProperty("size", apk().length);
        String[] latest = str(v, "versionName").split("\\."), have = String.valueOf(sent).split("\\.");
        int c = 0;
        for (int i = 0; c == 0 && i < Math.max(latest.length, have.length); i++) {
            c = Integer.compare(i < latest.length ? Integer.parseInt(latest[i]) : 0,
                    i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0);
        }
        v.addProperty("isUpgrade", c > 0 ? 1 : 0);
        return v;
    }

    /** The package of the latest version, served at PACKAGE: a small file that names the version. */
    synchronized byte[] apk() {
        String name = str(answers.getAsJsonObject("version/check"), "versionName");
        return ("driver app " + name + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The latest version becomes the one named (e.g. "1.1"): a later version check offers it. */
    synchronized void latestVersion(String name) {
        answers.getAsJsonObject("version/check").addProperty("versionName", name);
    }

    private JsonObject driverInfo() {
        JsonObject d = driver.deepCopy();
        d.addProperty("mobile", str(account, "mobile"));
        d.addProperty("isWork", "1".equals(duty) ? 1 : 2);
        return d;
    }

    // ---- orders ----

    private JsonObject order(Map<String, String> p) {
        String id = first(p, "orderId", "orderUuid", "uuid");
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** The order as the detail screens read it: with the driver and car once one is assigned. */
    private JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        if (d.has("actualDriverUuid")) d.add("driver", driverInfo());
        if (kotlin) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            for (String t : new String[]{"createTime", "departTime", "pasArrTime"}) {
                if (d.has(t)) d.addProperty(t, f.format(new Date(d.get(t).getAsLong())));
            }
            d.add("deparTime", d.get("departTime"));
            d.addProperty("driverName", str(driver, "name"));
            d.addProperty("driverMobile", str(account, "mobile"));
            d.addProperty("vehicleNo", str(driver, "vehicleNo"));
            if (num(d, "mainStatus") == 20) {
                // a trip under way is tracked on the map vendor's track service: the service, the car's terminal
                // there (the driver's), and the trip's own track (numbered as the order)
                d.add("sid", driver.get("trackSid"));
                d.add("tid", driver.get("trackTid"));
                d.addProperty("trid", num(d, "uuid"));
            }
        }
        return d;
    }

    private JsonArray orderList(String page) {
        JsonArray list = new JsonArray();
        if (page != null && !page.equals("1") && !page.equals("0")) return list;
        for (JsonObject o : orders.values()) if (o.has("actualDriverUuid")) list.add(detail(o));
        return list;
    }

    /** status 1: accepted, not started (20100); 2: under way (20200-20500); 3: fare confirmed, not paid (30). */
    private JsonObject homeStatus() {
        JsonObject r = new JsonObject();
        int best = 0;
        for (JsonObject o : orders.values()) {
            if (!o.has("actualDriverUuid")) continue;
            int main = num(o, "mainStatus"), sub = num(o, "subStatus");
            int s = main == 20 ? (sub == 20100 ? 1 : 2) : main == 30 ? 3 : 0;
            if (s != 0 && (best == 0 || s == 2)) {
                best = s;
                r.addProperty("orderUuid", o.get("uuid").getAsString());
                r.addProperty("entBusiUuid", num(o, "entBusiUuid"));
            }
        }
        r.addProperty("status", best);
        return r;
    }

    private JsonObject grab(JsonObject o) {
        if (num(o, "mainStatus") != 10) throw new Fail("订单已被抢");
        o.addProperty("mainStatus", 20);
        o.addProperty("subStatus", 20100);
        o.addProperty("actualDriverUuid", str(driver, "uuid"));
        return o;
    }

    private JsonObject grabCheck(JsonObject o) {
        JsonObject r = new JsonObject();
        boolean mine = str(driver, "uuid").equals(str(o, "actualDriverUuid"));
        r.addProperty("result", mine ? 1 : 2);
        if (mine) r.add("orderDetail", detail(o));
        else r.addProperty("failMsg", "抢单失败");
        return r;
    }

    /** Moves an order of this driver on to subStatus `to` (from the status just before it, or already there). */
    private JsonObject move(JsonObject o, int to, int from) {
        int sub = num(o, "subStatus");
        if (num(o, "mainStatus") != 20 || (sub != from && sub != to)) throw new Fail("订单状态已变更");
        o.addProperty("subStatus", to);
        return o;
    }

    /**
     * One step of a trip under way (20100 accepted → 20200 → 20300 → 20400 → 20500 arrived): the apps name the steps
     * differently (the Java app departs at 20200, the Kotlin app picks up at 20100), so each step endpoint moves on.
     */
    private JsonObject step(JsonObject o) {
        int sub = num(o, "subStatus");
        if (num(o, "mainStatus") != 20 || sub < 20100 || sub > 20400) throw new Fail("订单状态已变更");
        o.addProperty("subStatus", sub + 100);
        return o;
    }

    /** The driver's fare ("fare", else the order's travelFare) plus the other "...Fare" fields (tolls, parking). */
    private JsonObject confirmFare(JsonObject o, Map<String, String> p) {
        int sub = num(o, "subStatus");
        if (num(o, "mainStatus") != 20 || sub < 20400) throw new Fail("订单状态已变更");
        double total = p.containsKey("fare") ? amount(p.get("fare")) : o.get("travelFare").getAsDouble();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("fare") && e.getKey().endsWith("Fare")) {
                o.addProperty(e.getKey(), amount(e.getValue()));
                total += amount(e.getValue());
            }
        }
        o.addProperty("drvTotalFare", total);
        o.addProperty("totalFare", total);
        o.addProperty("actualFare", total);
        o.addProperty("mainStatus", 30);
        o.addProperty("subStatus", 30100);
        o.addProperty("payStatus", 100);
        return o;
    }

    /** The surcharges a fare confirmation stores, with the names of their fare lines. */
    private static final String[][] SURCHARGES = {{"highwayFare", "高速费"}, {"bridgeFare", "路桥费"}, {"parkingFare", "停车费"}};

    /**
     * The fare detail: the confirmed fare (else the trip's travelFare) and its lines: the trip's lines of the data
     * file (they add up to the travelFare) where the fare before surcharges is the trip's, else one line of it, then
     * one line for each confirmed surcharge.
     */
    private JsonObject fareDetail(JsonObject o) {
        JsonObject d = answers.getAsJsonObject("order/fare/detail").deepCopy();
        double travel = o.get("travelFare").getAsDouble(), total = o.has("drvTotalFare") ? o.get("drvTotalFare").getAsDouble() : travel;
        JsonArray surcharges = new JsonArray();
        double base = total;
        for (String[] s : SURCHARGES) {
            if (!o.has(s[0]) || o.get(s[0]).getAsDouble() <= 0) continue;
            base -= o.get(s[0]).getAsDouble();
            surcharges.add(fareLine(s[1], o.get(s[0]).getAsDouble(), 10 + surcharges.size()));
        }
        if (Math.abs(base - travel) >= 0.005) {
            d.add("costItemBean", new JsonArray());
            d.getAsJsonArray("costItemBean").add(fareLine("行程费用", base, 1));
        }
        d.getAsJsonArray("costItemBean").addAll(surcharges);
        d.addProperty("totalFare", total);
        return d;
    }

    /** One fare line, in the fields both apps read. */
    private static JsonObject fareLine(String item, double cost, int sort) {
        JsonObject l = new JsonObject();
        l.addProperty("item", item);
        l.addProperty("title", item);
        l.addProperty("cost", String.format(Locale.ROOT, "%.2f", cost));
        l.addProperty("sort", sort);
        l.addProperty("isCounpon", 0);
        return l;
    }

    /** A fare-confirmed order (30) paid: it is done (40), as the data file's paid order. */
    private void paid(JsonObject o) {
        if (num(o, "mainStatus") != 30) throw new Fail("订单状态已变更");
        o.addProperty("mainStatus", 40);
        o.addProperty("subStatus", 40100);
        o.addProperty("payStatus", 200);
    }

    /** Paid from the driver's balance, which must cover the fare. */
    private void payByBalance(JsonObject o) {
        if (num(o, "mainStatus") != 30) throw new Fail("订单状态已变更");
        double balance = driver.get("balance").getAsDouble(), fare = o.get("totalFare").getAsDouble();
        if (fare > balance) throw new Fail("余额不足");
        paid(o);
        driver.addProperty("balance", balance - fare);
        driver.addProperty("canCashAmount", balance - fare);
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail("费用格式不正确");
        }
    }

    private String cancel(JsonObject o, Map<String, String> p) {
        int main = num(o, "mainStatus");
        if (main != 10 && main != 20) throw new Fail("订单已无法取消");
        o.addProperty("mainStatus", 90);
        o.addProperty("subStatus", 90200);
        o.addProperty("cancelObject", 2);
        o.addProperty("cancelReason", first(p, "description", "cancelMsg", "cancelReason", "reason", "remark"));
        return "取消成功";
    }

    void passengerCancel(String orderUuid) {
        synchronized (this) {
            JsonObject o = orders.get(orderUuid);
            if (o == null) return;
            o.addProperty("mainStatus", 90);
            o.addProperty("subStatus", 90100);
            o.addProperty("cancelObject", 1);
            o.addProperty("cancelReason", "乘客取消");
        }
    }

    private String complain(JsonObject o, Map<String, String> p) {
        JsonObject c = new JsonObject();
        c.addProperty("uuid", "c" + (complaints.size() + 1));
        c.addProperty("orderId", str(o, "uuid"));
        c.addProperty("status", 1);
        c.addProperty("contents", p.get("commentTag"));
        c.addProperty("remark", p.get("remark"));
        c.addProperty("result", "处理中");
        complaints.add(c);
        return "投诉成功";
    }

    private JsonObject complainStatus(JsonObject o) {
        for (JsonElement e : complaints) {
            if (str(e.getAsJsonObject(), "orderId").equals(str(o, "uuid"))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("isComplain", 1);
                return c;
            }
        }
        return null; // no complaint: no data
    }

    // ---- feedback and wallet ----

    private String feedback(String content) {
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("uuid", "f" + (feedbacks.size() + 1));
        f.addProperty("content", content);
        f.addProperty("createTime", System.currentTimeMillis());
        f.addProperty("reply", "");
        feedbacks.add(f);
        return "反馈成功";
    }

    private String withdraw(Map<String, String> p) {
        String amount = first(p, "cash", "money", "amount");
        if (amount == null) throw new Fail("请输入提现金额");
        double cash = amount(amount);
        if (p.containsKey("password") && !password().equals(p.get("password"))) throw new Fail("密码错误");
        double balance = driver.get("balance").getAsDouble();
        if (cash <= 0 || cash > balance) throw new Fail("余额不足");
        driver.addProperty("balance", balance - cash);
        driver.addProperty("canCashAmount", balance - cash);
        JsonObject w = new JsonObject();
        w.addProperty("uuid", "w" + (withdrawals.size() + 1));
        w.addProperty("cashUuid", "w" + (withdrawals.size() + 1));
        w.addProperty("money", cash);
        w.addProperty("cash", cash);
        w.addProperty("date", System.currentTimeMillis());
        w.addProperty("createTime", System.currentTimeMillis());
        w.addProperty("statue", 1);
        w.addProperty("status", 1);
        w.addProperty("accountBank", p.get("accountBank"));
        w.addProperty("bankcard", p.get("collectAccount"));
        withdrawals.add(w);
        return "提现申请已提交";
    }

    /** The withdrawal settings of the data file with the driver's current balance. */
    private JsonObject cashSetting() {
        JsonObject s = answers.getAsJsonObject("cash/setting").deepCopy();
        s.add("balance", driver.get("balance"));
        s.add("canCashAmount", driver.get("canCashAmount"));
        return s;
    }

    private JsonObject withdrawal(String cashUuid) {
        for (JsonElement e : withdrawals) {
            if (str(e.getAsJsonObject(), "cashUuid").equals(cashUuid)) return e.getAsJsonObject();
        }
        throw new Fail("提现记录不存在");
    }

    private static JsonArray page(JsonArray all, String page) {
        return page == null || page.equals("1") || page.equals("0") ? all : new JsonArray();
    }

    // ---- vehicle inventory ----

    /** Each uploaded file (known by its name; the bytes are not kept) gets an id and a URL that a save can name. */
    private JsonArray upload(String names) {
        JsonArray list = new JsonArray();
        for (String name : String.valueOf(names).split(",")) {
            if (name.isEmpty() || name.equals("null")) continue;
            JsonObject f = answers.getAsJsonArray("uploadByType/103").get(0).getAsJsonObject().deepCopy();
            String id = "img" + (files.size() + 1);
            f.addProperty("id", id);
            f.addProperty("fileName", name);
            f.addProperty("filePath", "/files/" + id + "/" + name);
            f.addProperty("url", "/files/" + id + "/" + name);
            files.put(id, f);
            list.add(f);
        }
        return list;
    }

    /** An inspection as the plan's detail lists it: the fields sent, the car of the VIN, the photos' URLs. */
    private String saveCheck(Map<String, String> p) {
        JsonObject r = new JsonObject();
        p.forEach(r::addProperty);
        JsonObject car = answers.getAsJsonObject("asset-check-records/findCarByVin");
        r.addProperty("id", "r" + (checkRecords.size() + 1));
        r.addProperty("carVin", p.get("vinCode"));
        r.addProperty("carNumber", str(car, "vin").equals(p.get("vinCode")) ? str(car, "vehicleNo") : "");
        r.addProperty("checkStatus", "1");
        r.addProperty("status", "1");
        r.addProperty("risk", "0");
        r.addProperty("riskStr", "正常");
        for (String kind : new String[]{"head", "tail", "vin", "checkRecord"}) {
            JsonArray urls = new JsonArray();
            for (String id : String.valueOf(p.get(kind + "Enclosures")).split(",")) {
                if (files.containsKey(id)) urls.add(files.get(id).get("url"));
            }
            r.add(kind + "Urls", urls);
        }
        checkRecords.add(r);
        return "保存成功";
    }

    /** The plans of the data file with the status asked for ("01" under way, "02" ended). */
    private JsonObject planPage(Map<String, String> p) {
        JsonObject page = answers.getAsJsonObject("asset-inventory-plan/pageByWx").deepCopy();
        JsonArray plans = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("records")) {
            if (str(e.getAsJsonObject(), "status").equals(p.get("status"))) plans.add(e);
        }
        page.add("records", page(plans, p.get("pageNo")));
        page.addProperty("total", plans.size());
        return page;
    }

    /** The plan's saved inspections. */
    private JsonObject planDetail(Map<String, String> p) {
        JsonObject detail = answers.getAsJsonObject("asset-inventory-plan/getPlanDetail").deepCopy();
        JsonArray records = new JsonArray();
        for (JsonElement e : checkRecords) {
            if (str(e.getAsJsonObject(), "planId").equals(p.get("planId"))) records.add(e);
        }
        detail.add("records", page(records, p.get("pageNo")));
        detail.addProperty("total", records.size());
        return detail;
    }

    // ---- endpoints without state ----

    /**
     * The "answers" entry whose key ends the path; a key may name a field value too ("getTagsByType?tagType=4").
     * An entry {"$order": "field"} answers a field of the order the request names ({"$order": ""}: the order).
     */
    private Object generic(String path, Map<String, String> p) {
        String best = null;
        for (String key : answers.keySet()) {
            int q = key.indexOf('?');
            String suffix = q < 0 ? key : key.substring(0, q);
            if (!path.endsWith("/" + suffix) && !path.equals(suffix)) continue;
            if (q >= 0) {
                String[] kv = key.substring(q + 1).split("=");
                if (!kv[1].equals(p.get(kv[0]))) continue;
            }
            if (best == null || key.length() > best.length()) best = key;
        }
        if (best == null) {
            System.err.println("stub server: no answer for " + path + " " + p.keySet());
            return new JsonObject();
        }
        JsonElement a = answers.get(best);
        if (a.isJsonPrimitive()) return a.getAsString();
        if (a.isJsonObject() && a.getAsJsonObject().has("$order")) {
            String field = a.getAsJsonObject().get("$order").getAsString();
            return field.isEmpty() ? detail(order(p)) : order(p).get(field);
        }
        return a;
    }

    /** The key of the state-changing endpoint that ends the path, or "" (then generic()). */
    private static String route(String path) {
        String[] keys = {"driver/login", "driver/checkSmsCode", "driver/getSmsCod", "driver/checkPasswrod",
                "driver/updatePasswrod", "driver/smsUpdatePassword", "driver/logout", "driver/info", "user/selectCar",
                "version/check", "version/checkUpdate", "msg/all/del",
                "outCar/startOutCar", "outCar/stopOutCar", "outCar/outCar", "driver/getOrderList",
                "order/homepage/status", "order/detail", "order/vie/check", "order/vie", "order/confirm", "order/asn",
                "order/wait", "order/depart", "order/arrive", "arrive.yueyue", "order/pickup", "finish.yueyue",
                "dispatch/complete", "order/confirmFare", "order/checkout", "order/fare/detail", "order/fare/received",
                "pay/balance/tradeUrl", "order/cancel", "addOrderComComplain",
                "order/complain/status", "driver/setRemindType", "healthCode/isUploaded", "healthCode/upload",
                "driver/uploadExaminingReport", "feedback/add", "feedback/list", "cash/add", "cash/setting", "cash/list", "cash/detail",
                "uploadByType/103", "asset-check-records/save", "asset-inventory-plan/pageByWx",
                "asset-inventory-plan/getPlanDetail"};
        for (String k : keys) if (path.endsWith("/" + k)) return k;
        return "";
    }

    // ---- state for tests, and the STOMP side ----

    synchronized String state(String what) {
        if (what.startsWith("order:")) {
            JsonObject o = orders.get(what.substring(6));
            return o == null ? null : o.toString();
        }
        switch (what) {
            case "duty": return duty;
            case "position": return position;
            case "feedbacks": return feedbacks.toString();
            case "withdrawals": return withdrawals.toString();
            case "complaints": return complaints.toString();
            case "password": return password();
            case "token": return str(account, "token");
            case "checkRecords": return checkRecords.toString();
            case "examiningReports": return examiningReports.toString();
            case "remindType": return answers.get("getRemindType").toString();
            default: throw new IllegalArgumentException(what);
        }
    }

    synchronized void position(String json) {
        position = json;
    }

    synchronized String driverUuid() {
        return str(driver, "uuid");
    }

    /**
     * The order as a push carries it (orderDetailBean): the Java app's form, ids as text (the Java app reads push
     * data through Gson's Object maps, where a number would come back as 1001.0).
     */
    synchronized JsonObject pushDetail(String uuid) {
        JsonObject o = orders.get(uuid);
        if (o == null) return null;
        kotlin = false;
        JsonObject d = detail(o);
        d.addProperty("uuid", uuid);
        d.addProperty("orderId", uuid);
        return d;
    }

    // ---- helpers ----

    private static String first(Map<String, String> p, String... names) {
        for (String n : names) if (p.get(n) != null) return p.get(n);
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !(e instanceof JsonPrimitive) ? 0 : e.getAsInt();
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
