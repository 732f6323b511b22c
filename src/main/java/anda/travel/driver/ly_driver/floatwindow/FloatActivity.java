/*
 * On API 23 and above, opens the system overlay-permission screen for this app and reports the
 * outcome to waiting callers. requestPermission answers at once when permission is already held.
 * Otherwise it queues the listener in a static list, and only the caller that finds no list
 * creates the shared pendingListener and starts this activity, so overlapping requests share one
 * settings screen. When that screen returns, onActivityResult rechecks permission and fires
 * pendingListener, which notifies and clears every queued listener and resets the list to null;
 * then the activity finishes.
 */
package anda.travel.driver.ly_driver.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于申请悬浮窗权限的中转Activity
 */
public class FloatActivity extends Activity {
    /**
     * Fans the single result out to all queued listeners; a new one is created whenever a new
     * batch starts.
     */
    private static PermissionListener pendingListener;
    private static List<PermissionListener> listeners;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // The same request code is checked in onActivityResult; changing one without the other
        // means the result is never handled.
        startActivityForResult(intent, 756232212);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 756232212) {
            if (PermissionUtil.hasPermissionOnActivityResult(FloatActivity.this)) {

                pendingListener.onSuccess();
            } else {

                pendingListener.onFail();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Below API 23 no settings screen is opened, so onActivityResult is not reached from this
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestOverlayPermission();
    }

    static synchronized void requestPermission(Context context, final PermissionListener listener)
    {

        if (PermissionUtil.hasPermission(context))
        {

            listener.onSuccess();
        }
        else
        {

            // A null list means no request is open, so a new batch starts; otherwise the listener
            // just joins the open batch.
            if (listeners == null)
            {
                listeners = new ArrayList();
                pendingListener = new PermissionListener()
                {

                    @Override
                    public void onFail()
                    {

                        for (PermissionListener inner : listeners)
                        {

                            inner.onFail();
                        }
                        listeners.clear();
                        // 本次申请结束，下次申请需重新打开权限页面
                        listeners = null;
                    }

                    @Override
                    public void onSuccess()
                    {

                        for (PermissionListener inner : listeners)
                        {

                            inner.onSuccess();
                        }
                        listeners.clear();
                        listeners = null;
                    }
                };
                Intent intent = new Intent(context, FloatActivity.class);
                // NEW_TASK is required because the context passed in need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            listeners.add(listener);
        }
    }
}
