/*
 * Starts and stops an endless rotation of the image about its own centre.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * An image that can turn round and round (the duty button's background while waiting).
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRotate() {
        // The pivot is at half the view's width and height, so the image turns in place; each call
        // starts a fresh animation from 0 degrees, replacing any that is running.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stopRotate() {
        // Removing the animation returns the image to its unrotated position.
        clearAnimation();
    }
}
