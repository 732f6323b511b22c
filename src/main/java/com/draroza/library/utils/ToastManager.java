/*
 * Shows one centered, long-duration custom toast at a time, using an application context that is
 * filled lazily from the app object. showToastText drops the message unless the screen is on and
 * the app is in the foreground. Otherwise it posts to a handler that cancels the previous toast,
 * inflates a fresh view and shows the new toast. The toast and messageView fields hold the most
 * recent one shown.
 */
package com.draroza.library.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draroza.library.base.APP;

import res.Ids;
import res.Layouts;

public class ToastManager {

    public static ToastManager instance;
    public static Context appContext;
    public Toast toast;
    public TextView messageView;
    /**
     * Created when the class loads, so it uses the looper of the thread that first touches
     * ToastManager.
     */
    public static Handler mainHandler = new Handler();

    public static ToastManager getInstance(){
        if (instance==null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        // Filled on each getInstance call while still null, so a context set earlier through
        // setAppContext is kept.
        if (appContext==null){
            appContext = APP.Companion.getApp();
        }
        return instance;
    }

    public static void setAppContext(Context context){
        appContext = context;
    }

    public void showToastRes(int resId){
        // appContext must be set, either through getInstance or setAppContext, before this call.
        String message = appContext.getString(resId);
        showToastText(message);
    }

    public void showToastText(String message){
        // State 1 means the screen is on and the app is in front; in states 2 and 3 the message is
        // discarded, not queued.
        if (ScreenStateUtil.getScreenState(appContext) == 1)
        {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Cancelling first replaces a visible toast instead of queuing the new one
                    // behind it.
                    cancelToast();
                    String normalMessage = normalizeText(message);
                    Toast currToast = new Toast(getAppContext());
                    toast = currToast;
                    View view = LayoutInflater.from(getAppContext()).inflate(Layouts.layout_toast, null);
                    messageView = view.findViewById(Ids.tvToastMessage);
                    currToast.setView(view);
                    currToast.setGravity(Gravity.CENTER,0,0);
                    currToast.setDuration(Toast.LENGTH_LONG);
                    messageView.setText(normalMessage);
                    currToast.show();
                }
            });
        }
    }

    public static String normalizeText(String text){
        return text;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void cancelToast(){
        if (toast != null) {
            toast.cancel();
        }
    }
}
