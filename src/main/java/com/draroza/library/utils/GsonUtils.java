package com.draroza.library.utils;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Public and reassignable; the null checks below cover it being set to null.
     */
    public static Gson gson = new Gson();

    public static String toJson(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson != null) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Differs from toJson only when gson is null, giving "" instead of null.
     */
    public static String toJsonOrEmpty(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return "";
    }

    /**
     * Object to JSON text for the logs (navigation results, the order on the trip screen).
     */
    public static String GsonString(Object object) {
        return toJson(object);
    }
}
