/*
 * Converts between Java values and JSON through one Gson instance, created on first use and shared
 * by all methods, and reads single keys with org.json. Most failures are swallowed, but the
 * fallback differs by method. toJson(Map) returns null and toJson(Object) returns an empty string.
 * fromJson and fromJsonToMap return null, while fromJsonToList lets Gson's exception reach the
 * caller.
 */
package anda.travel.utils.aes;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: Gson解析json数据
 */
public class JsonUtils {

    /**
     * Created by whichever method runs first, then reused by every later call.
     */
    private static Gson gson;

    public JsonUtils() {
    }

    public static synchronized String toJson(Map<?, ?> map) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将给定的对象转换成json的表现形式
     */
    public static String toJson(Object object) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.toJson(object);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解析出错时返回null
     */
    public static synchronized <T> T fromJson(String json, Class<T> clzss) {
        if (gson == null)
            gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clzss);
        } catch (Exception e) {
            /**不能将当前的数据解析出来,加入日志*/
            if (!TextUtils.isEmpty(e.getMessage()))
                Log.e("Exception", e.getMessage());
        }
        return t;
    }

    /**
     * @描述：将已知的json数据返回成HashMap数据类型
     */
    public static synchronized HashMap<String, Object> fromJsonToMap(
            String json) {
        if (gson == null)
            gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // HashMap<String, Object> instead of its own default map.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> objMap = null;
        try {
            objMap = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return objMap;
    }

    /**
     * @描述：将已知的json数据返回成List数据类型
     */
    public static synchronized List<?> fromJsonToList(String json, Type type) {
        if (gson == null)
            gson = new Gson();
        return gson.fromJson(json, type);
    }


    /**
     * Returns null for null or empty input, for invalid JSON, and for a key absent from the
     * top-level object. It returns an empty string when the key text appears nowhere in the data.
     */
    public static String getJsonValue(String jsonData, String key) {

        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        // This is a plain substring test, not a key lookup. For example, key "id" with
        // {"name":"x"} returns "" at once, but {"name":"id"} passes the test and then returns null
        // after the failed lookup.
        if (!jsonData.contains(key)) {

            return "";
        }
        String value = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
            // getString turns non-string values into text, so {"n":5} with key "n" gives "5".
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
