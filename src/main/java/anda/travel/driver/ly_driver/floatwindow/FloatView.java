/*
 * Abstract floating-window backend: show, view, size, gravity and dismiss are required, while
 * coordinate getters default to zero and setters to no-ops for subclasses that do not track
 * position.
 */
package anda.travel.driver.ly_driver.floatwindow;

import android.view.View;

/**
 * 悬浮窗
 */
abstract class FloatView {
    abstract void show();

    abstract void setView(View floatingView);

    abstract void setSize(int width, int height);

    abstract void setGravityOffset(int gravity, int x, int y);

    /**
     * 获取x轴坐标
     */
    int getX() {
        return 0;
    }

    void setX(int x) {
    }

    int getY() {
        return 0;
    }

    void setY(int y) {
    }

    void setPosition(int x, int y) {
    }

    abstract void dismiss();
}
