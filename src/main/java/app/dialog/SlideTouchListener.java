/*
 * Drives a SlideView from touch events. On down and move, the slider is dragged by the horizontal
 * distance from the touch-down point. On up, a fast fling finishes the slide, and anything slower
 * sets the position by distance. Every event is consumed.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.draroza.library.widget.SlideView;

public class SlideTouchListener implements View.OnTouchListener {

    public long downTime;
    public float startX;
    public SlideView slideView;

    public SlideTouchListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                slideView.slideLayout.getParent().requestDisallowInterceptTouchEvent(false);
                slideView.slider.setSelected(false);
                int distance = (int) (event.getRawX() - startX);
                float time = ((System.currentTimeMillis() - downTime) * 1.0F) / 1000;
                // Speed is in pixels per second; e.g. 300 px in 0.1 s gives 3000, which is above
                // 2000, so the slide finishes, while zero elapsed time counts as speed 0.
                float speed = time <= 0 ? 0 : distance / time;
                if (speed > 2000) {
                    slideView.finishSlide();
                }else {
                    slideView.set(distance);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the gesture during the drag; raw screen X
                // stays stable while the view moves.
                slideView.slideLayout.getParent().requestDisallowInterceptTouchEvent(true);
                slideView.slider.setSelected(true);
                this.startX = event.getRawX();
                this.downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                slideView.slideLayout.getParent().requestDisallowInterceptTouchEvent(true);
                slideView.slider.setSelected(true);
                int dx = (int) (event.getRawX() - startX);
                slideView.slideTo(dx);
                break;
        }
        return true;
    }
}
