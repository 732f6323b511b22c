/*
 * Registers a push alias with JPush, using the alias itself as the only tag when it is non-empty.
 * setAlias and setAliasAndTags both delegate to applyAlias, which sends the request and handles
 * the asynchronous result. Code 0 is logged as success. Code 6002 calls setAlias again, and every
 * other code is only logged.
 */
package anda.travel.driver.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class JpushUtil {
    private static final String TAG = "JpushUtil";

    static void setAlias(final Context context, final String alias) {
        applyAlias(context, alias);
    }

    public static void setAliasAndTags(final Context mContext, final String alias) {
        applyAlias(mContext, alias);
    }

    private static void applyAlias(Context context, String alias) {
        Log.i(TAG, "uuid:>>>>>>>>>>>>>>>>>>>>" + alias);
        //创建set
        Set<String> tagSet = new HashSet<String>();
        //判断alias是否为空
        if (!TextUtils.isEmpty(alias)) {
            tagSet.add(alias);
        }
        JPushInterface.setAliasAndTags(context, alias, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String arg1, Set<String> arg2) {
                Log.i(TAG, "code");
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias success\u6781\u5149\u63a8\u9001\u522b\u540d\u8bbe\u7f6e\u6210\u529f";
                        Log.i(TAG, logs);
                        break;

                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.\u6781\u5149\u63a8\u9001\u522b\u540d\u8bbe\u7f6e\u5931\u8d25\uff0c60\u79d2\u540e\u91cd\u8bd5";
                        // Each 6002 result triggers another request straight away from inside the
                        // callback. No counter is kept, so repeated timeouts keep re-sending.
                        if (alias != null && !"".equals(alias)) {
                            setAlias(context, alias);//重新调用方法
                        } else {
                            // When the alias is null or empty, the retry sends the literal "@"
                            // instead.
                            setAlias(context, "@");//重新调用方法
                        }
                        Log.i(TAG, logs);
                        break;

                    default:
                        logs = "\u6781\u5149\u63a8\u9001\u8bbe\u7f6e\u5931\u8d25\uff0cFailed with errorCode = "
                                + code;
                        Log.i(TAG, logs);
                        break;
                }
            }


        });
    }

}
