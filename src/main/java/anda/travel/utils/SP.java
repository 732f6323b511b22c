/*
 * Wraps SharedPreferences with typed getters and setters whose defaults are 0, false or null, and
 * stores objects as fastjson text. getInstance(Context) keeps one shared default instance.
 * getInstance(String) with a name returns a new wrapper over that file on each call. Writes use
 * apply, so they are visible in memory at once and reach disk asynchronously.
 */
package anda.travel.utils;

import anda.travel.BaselibrarySaveAppInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * Key-value store on SharedPreferences. Every SP made without a file name (new SP(context),
 * getInstance(context), getInstance(null)) uses the same default file, so they all see the same
 * values.
 */
public class SP {
    private static final String DEFAULT_NAME = "anda_sp";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SP sInstance;

    private final SharedPreferences prefs;

    public SP(Context context) {
        this(context, null);
    }

    private SP(Context context, String name) {
        // Binding to the application context means a passed-in activity is not held. An empty or
        // null name falls back to the default file.
        prefs = context.getApplicationContext()
                .getSharedPreferences(TextUtils.isEmpty(name) ? DEFAULT_NAME : name, Context.MODE_PRIVATE);
    }

    public static synchronized SP getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SP(context);
        }
        return sInstance;
    }

    public static SP getInstance(String prefsName) {
        if (TextUtils.isEmpty(prefsName)) {
            // An empty name routes to the shared default instance.
            // BaselibrarySaveAppInfo.application must be set before this is first called.
            return getInstance(BaselibrarySaveAppInfo.application);
        }
        return new SP(BaselibrarySaveAppInfo.application, prefsName);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    /**
     * Same as getLong: reads a long with default 0.
     */
    public long get(String key) {
        return getLong(key);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Integer value) {
        // A null Integer or Long is stored as 0; the key is not removed.
        put(key, value == null ? 0 : value.intValue());
    }

    public void put(String key, Long value) {
        put(key, value == null ? 0L : value.longValue());
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Stores the object as JSON text; null removes the key. */
    public void putObject(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            // getObject reads this text back into the given class. It returns null when the key is
            // absent or its value is empty.
            putString(key, JSON.toJSONString(value));
        }
    }

    public <T> T getObject(String key, Class<T> clz) {
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clz);
    }
}
