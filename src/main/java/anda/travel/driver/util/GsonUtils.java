/*
 * Converts between JSON and objects, lists and maps through one shared Gson instance. That
 * instance is assigned in the static block before any method can run and is never reassigned, so
 * the null checks in the methods always pass and each method returns Gson's result directly.
 */
package anda.travel.driver.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private GsonUtils() {
        // do nothing
    }

    /**
     * 转成json
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     * 泛型在编译期类型被擦除，故按cls的数组类型解析
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            @SuppressWarnings("unchecked")
            T[] array = gson.fromJson(gsonString, (Class<T[]>) Array.newInstance(cls, 0).getClass());
            // Gson returns null for null or empty input, and then the method returns null, not an
            // empty list.
            if (array != null) {
                // Copying into an ArrayList makes the result resizable, unlike the fixed-size view
                // from Arrays.asList.
                list = new ArrayList<>(Arrays.asList(array));
            }
        }
        return list;
    }

    /**
     * 转成list中有map的
     */
    public static <T> List<Map<String, T>> fromJsonListOfMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased here, so the TypeToken carries no real value type; Gson picks types from
            // the JSON itself, with numbers as Double and objects as maps.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 转成Map
     *
     * @return Map<String, T>
     */
    public static <T> Map<String, T> fromJsonMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // As with the list of maps, T gives Gson no real type, so values come back as Gson's
            // default types.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * 避免null出现异常
     */
    public static String toJsonOrEmpty(Object src) {
        String str = "";
        if (gson != null) {
            // For a null src, Gson writes the text null; the "" default is returned only when gson
            // is null.
            str = gson.toJson(src);
        }
        return str;
    }

}
