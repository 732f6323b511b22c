package anda.travel.network;

import anda.travel.utils.SP;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.Request;

/**
 * The headers every request carries: the app id, the request key, the driver's token
 * ("Access-Token", kept in SP under the same key) and headers received from the server (cookies),
 * kept in SP as one JSON object.
 */
public class RetrofitRequestTool {
    public static final String TOKEN = "Access-Token";
    private static final String HEADERS = "request_headers";

    private static String key = "";
    private static String appid = "";

    public static void setKey(String requestKey) {
        key = requestKey;
    }

    public static void setAppid(String appId) {
        appid = appId;
    }

    public static void saveToken(SP sp, String token) {
        sp.putString(TOKEN, token);
    }

    public static String getToken(SP sp) {
        return sp.getString(TOKEN, "");
    }

    public static void addHeader(SP sp, String name, String value) {
        JSONObject headers = readHeaders(sp);
        headers.put(name, value);
        sp.putString(HEADERS, headers.toJSONString());
    }

    private static JSONObject readHeaders(SP sp) {
        String json = sp.getString(HEADERS, "");
        JSONObject headers = TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
        return headers == null ? new JSONObject() : headers;
    }

    /** Adds the app's headers to a request. */
    static Request.Builder addHeaders(Request.Builder builder, SP sp) {
        builder.header("appid", appid).header("key", key);
        String token = getToken(sp);
        if (!TextUtils.isEmpty(token)) {
            builder.header(TOKEN, token);
        }
        for (Map.Entry<String, Object> e : readHeaders(sp).entrySet()) {
            builder.header(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder;
    }
}
