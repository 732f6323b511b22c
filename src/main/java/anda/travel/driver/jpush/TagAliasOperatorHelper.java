/*
 * Receives JPush results for alias, tag, tag-check and mobile-number operations and only logs each
 * JPushMessage under one tag, storing nothing and passing nothing on.
 */
package anda.travel.driver.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/** 处理别名和标签操作的结果（只记录日志） */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    /**
     * Created when the class initializes, so getInstance() always returns this one object without
     * locking.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "onAliasOperatorResult: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "onCheckTagOperatorResult: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "onMobileNumberOperatorResult: " + jPushMessage);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "onTagOperatorResult: " + jPushMessage);
    }
}
