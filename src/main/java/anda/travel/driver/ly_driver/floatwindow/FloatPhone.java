/*
 * A floating window added directly through WindowManager. It is non-focusable and not touch-modal,
 * so touches outside it reach other windows, and it may extend past the screen edges. show chooses
 * the window type by API level and ROM. API 25+ and MIUI on 23+ go through FloatActivity's
 * overlay-permission flow. Older MIUI uses Miui's own request. Other devices first try a
 * TYPE_TOAST window and fall back to the permission flow if adding it throws. setView must come
 * before show. After dismiss, the position setters do nothing.
 */
package anda.travel.driver.ly_driver.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 使用WindowManager实现的悬浮窗
 */
class FloatPhone extends FloatView {
    private final Context context;
    private final WindowManager.LayoutParams layoutParams;
    private final WindowManager windowManager;
    /**
     * Optional; told whether the view was added after a permission request succeeded or failed.
     */
    private PermissionListener listener;
    private View floatView;

    FloatPhone(Context appContext, PermissionListener listener) {

        this.context = appContext;
        this.listener = listener;
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = layoutParams = new WindowManager.LayoutParams();
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.windowAnimations = android.R.style.Animation_Translucent;
    }

    private void addViewWithPermission()
    {

        // API 26+ needs TYPE_APPLICATION_OVERLAY for app overlays; earlier versions use
        // TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= 26)
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        FloatActivity.requestPermission(context, new PermissionListener()
        {

            @Override
            public void onFail()
            {

                if (FloatPhone.this.listener != null)
                {
                    FloatPhone.this.listener.onFail();
                }
            }

            @Override
            public void onSuccess()
            {

                // The view is added only once permission is confirmed.
                windowManager.addView(floatView, layoutParams);
                if (listener != null)
                {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Set by dismiss so later position calls skip updateViewLayout on a view that has been
     * removed.
     */
    private boolean dismissed = false;


    @Override
    public void setSize(int width, int height) {

        // Only stored here; it takes effect at the next addView or updateViewLayout.
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    public void setPosition(int x, int y) {

        if (dismissed)
        {
            return;
        }
        // Coordinates are mirrored into the fields so getX and getY return the last values set.
        layoutParams.x = this.x = x;
        layoutParams.y = this.y = y;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    private int x;
    private int y;

    @Override
    int getY() {

        return y;
    }

    @Override
    public void show() {

        if (android.os.Build.VERSION.SDK_INT >= 25) {
            addViewWithPermission();
        } else {
            if (Miui.isMiuiRom()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    addViewWithPermission();
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    Miui.requestPermission(context, new PermissionListener() {
                        @Override
                        public void onFail() {

                            if (FloatPhone.this.listener != null) {
                                listener.onFail();
                            }
                        }

                        @Override
                        public void onSuccess() {

                            windowManager.addView(floatView, layoutParams);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    });
                }
            } else {

                try {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    windowManager.addView(floatView, layoutParams);
                } catch (Exception e) {
                    // If the failed add still attached the view, it is removed before retrying
                    // with a permission-backed type.
                    if (floatView.getParent() != null) {
                        windowManager.removeView(floatView);
                    }
                    LogUtil.log("TYPE_TOAST 失败");
                    addViewWithPermission();
                }

            }
        }
    }

    @Override
    public void setView(View view) {

        floatView = view;
    }

    /**
     * Unlike setPosition, this does not call updateViewLayout, so it only applies when the window
     * is next added or updated.
     */
    @Override
    public void setGravityOffset(int gravity, int x, int y) {

        layoutParams.gravity = gravity;
        layoutParams.x = this.x = x;
        layoutParams.y = this.y = y;
    }

    @Override
    void setY(int y) {

        if (dismissed)
        {
            return;
        }
        layoutParams.y = this.y = y;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    @Override
    public void dismiss() {

        dismissed = true;
        windowManager.removeView(floatView);
    }

    @Override
    int getX() {

        return x;
    }

    @Override
    void setX(int x) {

        if (dismissed)
        {
            return;
        }
        layoutParams.x = this.x = x;
        windowManager.updateViewLayout(floatView, layoutParams);
    }
}
