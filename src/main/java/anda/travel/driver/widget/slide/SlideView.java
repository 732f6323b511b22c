package anda.travel.driver.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A slide-to-confirm bar: a drag across more than half its width confirms (OnSlideListener); reset()
 * makes it ready again. It shows its text like a TextView.
 */
public class SlideView extends TextView {

    public interface OnSlideListener {
        void onSlide();
    }

    private OnSlideListener listener;
    private float downX;
    private boolean slid;

    public SlideView(Context context) {
        super(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /** Ready for the next slide. */
    public void reset() {
        slid = false;
        setPressed(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!slid && event.getX() - downX > getWidth() / 2f) {
                    slid = true;
                    if (listener != null) listener.onSlide();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return true;
    }
}
