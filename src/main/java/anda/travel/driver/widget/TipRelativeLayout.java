/*
 * Plays a drop-in tip. showTip makes the layout visible and slides it down by titleHeight pixels,
 * and when that slide ends it waits one second. It then slides back up while fading out, hides
 * itself with GONE and calls the optional AnimationEndCallback. The sequence takes about 1.8
 * seconds: 400 ms in, a 1000 ms pause, then 400 ms out. titleHeight defaults to 100 and is read as
 * each animation is built, so calling setTitleHeight before showTip changes both slides.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class TipRelativeLayout extends RelativeLayout {
    private AnimationEndCallback animationEndCallback;
    private int titleHeight = 100;

    public TipRelativeLayout(Context context) {
        super(context);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationEnd(AnimationEndCallback callback) {
        this.animationEndCallback = callback;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    /**
     * 动画结束监听器
     */
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    private static final int ANIM_DURATION_SLIDE = 400;
    private static final int ANIM_DURATION_FADE = 400;

    /**
     * 在延时后开始执行隐藏动画（移动并淡出）
     */
    private static final int HIDE_DELAY = 1000;



    /**
     * 动画制作-出现后停留一段时间后消失
     */
    private void hideTipAfterDelay() {
        // new Handler() binds to the looper of the thread that ran the show animation's end
        // callback, and the hide runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 动画制作-隐藏
                TranslateAnimation anim1 = new TranslateAnimation(0,0,titleHeight,0);
                anim1.setDuration(ANIM_DURATION_SLIDE);
                anim1.setFillAfter(true);
                AlphaAnimation anim2 = new AlphaAnimation(1,0);
                anim2.setDuration(ANIM_DURATION_FADE);
                // true shares one interpolator between the slide and the fade so they move in
                // step.
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(anim1);
                set.addAnimation(anim2);
                TipRelativeLayout.this.startAnimation(set);
                //动画效果监听器的设置
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The view is hidden only after the fade, so it is already gone when the
                        // callback fires.
                        TipRelativeLayout.this.setVisibility(GONE);
                        if (animationEndCallback != null) {
                            animationEndCallback.onAnimationEnd();
                        }
                    }
                });
            }
        }, HIDE_DELAY);
    }


    /**
     * 动画制作-出现
     */
    public void showTip() {
        setVisibility(VISIBLE);
        // Moves from 0 to titleHeight on Y. setFillAfter keeps the drawn position lowered during
        // the pause, since a view animation only transforms drawing.
        TranslateAnimation anim = new TranslateAnimation(0,0,0,titleHeight);
        anim.setDuration(ANIM_DURATION_SLIDE);
        anim.setFillAfter(true);
        startAnimation(anim);
        // 动画效果监听器的设置
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The delayed hide is chained here so it starts only after the slide-in has
                // finished.
                hideTipAfterDelay();
            }
        });
    }
}
