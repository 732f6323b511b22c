/*
 * A floating window built on a Toast. It uses reflection to reach the Toast's internal TN object,
 * its show and hide methods, and its window layout params. setView attaches the view and runs that
 * reflection setup. setSize must therefore come before setView for the size to reach the params.
 * show and dismiss call TN's methods directly instead of the Toast's own timed display. Reflection
 * failures are only printed.
 */
package anda.travel.driver.ly_driver.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("ShowToast")
class FloatToast extends FloatView {

    private Toast toast;
    private Object toastTN;
    private Method showMethod, hideMethod;

    FloatToast(Context context) {

        toast = new Toast(context);
    }

    /**
     * Rewrites the TN params with the stored size, flags and animation, and points mNextView at
     * the toast's view so TN's show displays it.
     */
    private void configureToastWindow() {

        try {
            //获取TN对象
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            toastTN = tnField.get(toast);

            //获取TN中的show、hide方法
            showMethod = toastTN.getClass().getMethod("show");
            hideMethod = toastTN.getClass().getMethod("hide");

            //获取TN中mParams变量
            Field tnParamsField = toastTN.getClass().getDeclaredField("mParams");
            tnParamsField.setAccessible(true);

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) tnParamsField.get(toastTN);
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = width;
            params.height = height;
            params.windowAnimations = android.R.style.Animation_Translucent;

            //修改mTN的mNextView为view
            Field tnViewField = toastTN.getClass().getDeclaredField("mNextView");
            tnViewField.setAccessible(true);
            tnViewField.set(toastTN, toast.getView());
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Copied into the TN params only inside configureToastWindow; they stay 0 if setSize was not
     * called before setView.
     */
    private int width, height;

    @Override
    public void setSize(int width, int height) {

        this.width = width;
        this.height = height;
    }

    @Override
    public void show() {

        try {

            // If setView never ran, showMethod is null; the resulting exception is caught and
            // printed.
            showMethod.invoke(toastTN);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void setView(View view) {

        toast.setView(view);
        configureToastWindow();
    }

    @Override
    public void setGravityOffset(int gravity, int x, int y) {

        toast.setGravity(gravity, x, y);
    }

    @Override
    public void dismiss() {

        try {
            hideMethod.invoke(toastTN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
