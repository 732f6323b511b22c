package anda.travel.driver.configurl;

import anda.travel.driver.common.Application;
import anda.travel.utils.SP;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

/**
 * Holds the configuration: parse() reads the server's text and keeps it in SP, load() reads it back
 * from SP, getConfig() gives it (null before any was had).
 */
public class ParseUtils {
    private static final String KEY = "android_config";
    private static ParseUtils sInstance;

    @Inject
    SP mSP;

    private MyConfig mConfig;

    private ParseUtils() {
        Application.getAppComponent().inject(this);
    }

    public static synchronized ParseUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ParseUtils();
        }
        return sInstance;
    }

    public MyConfig getConfig() {
        if (mConfig == null) {
            load();
        }
        return mConfig;
    }

    public void load() {
        String json = mSP.getString(KEY, "");
        mConfig = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, MyConfig.class);
    }

    /** Keeps the configuration text; text that is no configuration is dropped. */
    public void parse(String json) {
        try {
            MyConfig config = JSON.parseObject(json, MyConfig.class);
            if (config != null) {
                mConfig = config;
                mSP.putString(KEY, json);
            }
        } catch (RuntimeException e) {
            // not a configuration: keep the one there is
        }
    }
}
