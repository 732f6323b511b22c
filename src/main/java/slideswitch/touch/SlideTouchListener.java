/*
 * Drags the switch thumb with the finger. Down marks the thumb selected and stores the screen x,
 * each move passes the total offset from that start to slideBy, and up clears the selection and
 * passes the final offset to set. getRawX gives screen coordinates, which are not affected by the
 * touched view moving under the finger. The parent is kept from intercepting from down until up.
 */
package slideswitch.touch;

import android.view.MotionEvent;
import android.view.View;

import com.draroza.library.widget.slide.SlideSwitch;

public class SlideTouchListener implements View.OnTouchListener {
    public SlideSwitch slideSwitch;
    public float downX;

    public SlideTouchListener(SlideSwitch slideSwitch) {
        this.slideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /**  requestDisallowInterceptTouchEvent false 表示允许parents拦截touch消息,现在设置为true
                 *   表示不允许parents拦截touch消息
                 */
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(true);
                slideSwitch.thumbView.setSelected(true);
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                //通知parent不拦截touch event  ，表示 所有的Touch事件将进入到所在的View进行处理，也就是此程序中的OnTouch函数。
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(true);
                slideSwitch.thumbView.setSelected(true);
                // The offset is measured from the down point, not from the previous move; down at
                // 100 then moves to 130 and 125 give 30 then 25, and a move left of the start
                // gives a negative value.
                int moveX = (int) (event.getRawX() - downX);
                slideSwitch.slideBy(moveX);
                break;
            case MotionEvent.ACTION_UP:
                //true表示 parent ViewGroup不在拦截Touch事件  false表示恢复默认
                slideSwitch.slideView.getParent().requestDisallowInterceptTouchEvent(false);
                slideSwitch.thumbView.setSelected(false);
                // Same cumulative offset as during moves, so a tap without movement passes 0.
                int ux = (int) (event.getRawX() - downX);
                slideSwitch.set(ux);
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener after down.
        return true;
    }
}
