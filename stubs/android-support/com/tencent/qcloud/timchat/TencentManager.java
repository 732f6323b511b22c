/*
 * Stand-in for the Tencent IM demo module's TencentManager (com.tencent.qcloud.timchat), which no
 * registry here serves: a plain stand-in with no IM service. initChat keeps nothing, a login always
 * fails (its listener hears loginFail), isLogin is false, chat and logout do nothing.
 */
package com.tencent.qcloud.timchat;

import android.content.Context;
import android.util.Log;

public class TencentManager {

    private static final String TAG = "TencentManager";

    public interface TencentLoginListener {
        void loginSuccess();

        void loginFail();
    }

    public static void initChat(Context context, int accountType, int sdkAppId) {
        Log.i(TAG, "initChat: no IM service in this build");
    }

    public static void login(String identifier, String userSig, TencentLoginListener listener) {
        Log.i(TAG, "login " + identifier + ": no IM service in this build");
        if (listener != null) listener.loginFail();
    }

    public static void logout() {
    }

    public static boolean isLogin() {
        return false;
    }

    public static void chat(Context context, String identifier, String iconUrl) {
        Log.i(TAG, "chat " + identifier + ": no IM service in this build");
    }
}
