/*
 * Keeps at most one floating window in a static field. The builder B collects a view, a width, a
 * height and an x position given as fractions of the screen and turned into pixels, plus a margin
 * and drag settings. build() tears down any earlier window before storing a new IFloatWindowImpl.
 * The impl wraps a FloatPhone placed from the top-start corner and keeps its own showing flag, so
 * show and dismiss each act at most once per state change. Later position changes are written back
 * into the builder's x and y fields, and getX/getY read them from there.
 */
package anda.travel.driver.ly_driver.floatwindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

/**
 * One floating window over other apps, built with {@link #with}: its view, size and x position as
 * parts of the screen, a margin, whether it can be dragged and how it moves. get() gives the
 * window built last (null when none), destroy() removes it.
 */
public class FloatWindow {
    /**
     * The single live window: set by build(), cleared by destroy(), and returned as is by get().
     */
    private static IFloatWindow sWindow;

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return sWindow;
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static void destroy() {
        if (sWindow != null) {
            sWindow.release();
            sWindow = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        int width;
        int height;
        int x;
        int y;
        int margin;
        boolean draggable;
        int moveType;

        B(Context context) {
            this.context = context;
        }

        /**
         * Type 0 scales the screen width in pixels and any other type scales the height; the cast
         * truncates, so a 1080-pixel width with ratio 0.25 gives 270.
         */
        private int screen(int type, float ratio) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return (int) ((type == 0 ? dm.widthPixels : dm.heightPixels) * ratio);
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /** type 0: a part of the screen width, 1: of its height. */
        public B setWidth(int type, float ratio) {
            width = screen(type, ratio);
            return this;
        }

        public B setHeight(int type, float ratio) {
            height = screen(type, ratio);
            return this;
        }

        /**
         * The same fraction rule as the size setters; for example, type 0 with ratio 0.5 on a
         * 1080-pixel-wide screen puts x at 540.
         */
        public B setX(int type, float ratio) {
            x = screen(type, ratio);
            return this;
        }

        /**
         * The margin only shifts the first placement downward; setX and setY later place the view
         * at the stored y without it.
         */
        public B setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public B setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public void build() {
            // Destroying first dismisses the previous window, so two windows are never live at
            // once through this class.
            destroy();
            sWindow = new IFloatWindowImpl(this);
        }
    }

    /** The window shown by the phone window manager. */
    static class IFloatWindowImpl extends IFloatWindow {
        private final B b;
        private final FloatPhone floatView;
        private boolean showing;

        /**
         * B has no y setter, so b.y is still 0 here and the starting vertical offset equals the
         * margin.
         */
        IFloatWindowImpl(B b) {
            this.b = b;
            floatView = new FloatPhone(b.context.getApplicationContext(), null);
            floatView.setView(b.view);
            floatView.setSize(b.width, b.height);
            floatView.setGravityOffset(Gravity.START | Gravity.TOP, b.x, b.y + b.margin);
        }

        @Override
        public View getView() {
            return b.view;
        }

        @Override
        void release() {
            // Only hides the view; destroy() is what drops the static reference afterwards.
            dismiss();
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void show() {
            // The flag stops a second show() from adding the same view to the window manager
            // again.
            if (!showing) {
                floatView.show();
                showing = true;
            }
        }

        @Override
        public void setX(int x) {
            b.x = x;
            floatView.setPosition(x, b.y);
        }

        @Override
        public void animateX(int x, float duration) {
            // The duration is ignored: the window jumps straight to the new x, and animateY does
            // the same for y.
            setX(x);
        }

        @Override
        public void setY(int y) {
            b.y = y;
            floatView.setPosition(b.x, y);
        }

        @Override
        public void animateY(int y, float duration) {
            setY(y);
        }

        @Override
        public int getX() {
            return b.x;
        }

        @Override
        public int getY() {
            return b.y;
        }

        @Override
        public void dismiss() {
            // Dismissing a window that is not showing does nothing, so release() can be called on
            // a hidden window.
            if (showing) {
                floatView.dismiss();
                showing = false;
            }
        }
    }
}
