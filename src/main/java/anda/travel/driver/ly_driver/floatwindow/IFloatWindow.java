package anda.travel.driver.ly_driver.floatwindow;

import android.view.View;

/**
 * 悬浮窗
 */
public abstract class IFloatWindow {
    public abstract View getView();

    /**
     * Package-private, so only code in this package can release a window.
     */
    abstract void release();

    public abstract boolean isShowing();

    public abstract void show();

    /**
     * move to the x
     * @param x the x
     */
    public abstract void setX(int x);

    /**
     * animate window to the x
     * @param x        the x
     * @param duration animation time
     */
    public abstract void animateX(int x, float duration);

    /**
     * move to the y
     * @param y the y
     */
    public abstract void setY(int y);

    /**
     * animate window to the y
     * @param y        the y
     * @param duration animation time
     */
    public abstract void animateY(int y, float duration);

    public abstract int getX();

    public abstract int getY();

    public abstract void dismiss();
}
