/*
 * Shows short toasts through one shared instance, using the application context held in
 * BaselibrarySaveAppInfo, which must be set before any toast. The overloads differ only in whether
 * the message is a text or a string resource.
 */
package anda.travel.utils;

import anda.travel.BaselibrarySaveAppInfo;

import android.widget.Toast;

/**
 * Short toasts in the application's context.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(String msg) {
        Toast.makeText(BaselibrarySaveAppInfo.application, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(BaselibrarySaveAppInfo.application, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void show(String msg) {
        showToast(msg);
    }
}
