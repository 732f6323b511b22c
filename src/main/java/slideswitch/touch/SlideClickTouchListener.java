/*
 * Turns a tap on the switch into a click at the press position. Down records the x coordinate
 * relative to the touched view and stops the parent from intercepting, and move keeps that hold.
 * Up releases the hold and calls clickAt with the recorded down x, so the point where the finger
 * lifts plays no part.
 */
package slideswitch.touch;

import android.view.MotionEvent;
import android.view.View;

import com.draroza.library.widget.slide.SlideSwitch;

public class SlideClickTouchListener implements View.OnTouchListener {
    public SlideSwitch slideSwitch;
    public float downX;


    public SlideClickTouchListener(SlideSwitch slideSwitch) {
        this.slideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_UP:
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(false);
                // The float x is cast to int, which truncates toward zero, so 37.8 becomes 37.
                slideSwitch.clickAt((int)downX);
                break;
            default:
                break;
        }
        // Returning true consumes every event, including unhandled ones, so this view keeps
        // receiving the rest of the gesture after down.
        return true;
    }
}
