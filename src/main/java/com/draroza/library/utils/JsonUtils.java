/*
 * Reads and writes JSON. getJsonString reads one top-level field through org.json, and the other
 * methods share one lazily created Gson instance. Failures come back as null, an empty string or a
 * log line rather than exceptions.
 */
package com.draroza.library.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static Gson gson;

    public JsonUtils() {
    }

    public static String getJsonString(String json, String param) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else if (!json.contains(param)) {
            return "";
        } else {
            String result = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Throws if the key is not a top-level field, leaving result null.
                result = jsonObject.getString(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Returns null on any parse error and logs the message only when it is non-empty.
     */
    public static synchronized <T> T fromJson(String json, Class<T> beanClass) {
        if (gson == null) {
            gson = new Gson();
        }

        Object bean = null;

        try {
            bean = gson.fromJson(json, beanClass);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Logger.instance.logTrace("Exception  " + e.getMessage());
            }
        }

        return (T) bean;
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

    public static String toJsonOrEmpty(Object object) {
        try {
            if (gson == null) {
                gson = new Gson();
            }

            return gson.toJson(object);
        } catch (Exception e) {
            return "";
        }
    }
}
