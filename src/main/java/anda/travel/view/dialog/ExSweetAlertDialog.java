/*
 * Builds an animated alert dialog from either a stock layout (title, content, progress wheel,
 * confirm and cancel buttons) or a caller-supplied layout. Setters store values in fields and also
 * push them into views once those exist. onCreate inflates the layout, looks up the views and
 * replays the stored texts, visibility flags and type, so setters work before or after show().
 * onStart plays the show animation. cancel() and dismissFromButton() play the hide animation, and
 * its end callback performs the real Dialog cancel or dismiss according to the closing flag.
 */
package anda.travel.view.dialog;

import anda.travel.base.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;
import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class ExSweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Sentinel for width and height meaning "keep the window's own value". Integer.MIN_VALUE
     * cannot clash with real pixel sizes or with the MATCH_PARENT and WRAP_CONTENT constants (-1
     * and -2).
     */
    private final static int UNSET = Integer.MIN_VALUE;

    private final static int ZERO = 0x0000;

    /**
     * Shown and hidden together with the cancel button.
     */
    private View dividerView;

    /**
     * The window's android.R.id.content frame, assigned in onCreate in both modes; the show and
     * hide animations run on it and its visibility is toggled around them.
     */
    private View rootContent;
    private TextView titleTextView;
    private TextView contentTextView;
    private String titleText;
    private String contentText;
    private boolean cancelButtonVisible;
    private boolean contentTextVisible;
    private TextView cancelButton;
    private TextView confirmButton;
    private String confirmText;
    private String cancelText;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;
    /**
     * True only for the layout-id constructor; in that mode the stock view fields are never
     * assigned and the text, button and type logic is skipped.
     */
    private boolean useCustomView = false;
    private View customView;
    private int width = UNSET;
    private int height = UNSET;
    /**
     * Set by dismissWithAnimation and read once the hide animation ends: true leads to
     * Dialog.cancel, false to Dialog.dismiss.
     */
    private boolean closing;
    private AlertDialogType type;
    private FrameLayout progressLayout;
    private ProgressHelper progressHelper;
    private Animation errorFrameAnimation;
    private AnimationSet errorXAnimation;
    private Animation successBowAnimation;
    private AnimationSet successMaskAnimation;
    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;
    private Animation alphaAnimation;


    public ExSweetAlertDialog(Context context) {
        this(context, AlertDialogType.NORMAL_TYPE);
    }

    public ExSweetAlertDialog(Context context, AlertDialogType alertDialogType) {
        super(context, R.style.alert_dialog);
        // By default the back key cancels and outside touches do not; setDismissible and
        // setTouchOutsideCancelable change this.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        progressHelper = new ProgressHelper(context);
        type = alertDialogType;
        errorFrameAnimation = OptAnimationLoader.loadAnimation(getContext(), R.anim.error_frame_in);
        errorXAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        // On API level 10 or lower, the first AlphaAnimation found in the error X set is removed
        // from its child list, and the other children stay.
        if (Build.VERSION.SDK_INT <= 10) {
            List<Animation> list = errorXAnimation.getAnimations();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof AlphaAnimation) {
                    if (i < list.size()) {
                        list.remove(i);
                    }
                    break;
                }
            }

        }
        successBowAnimation = OptAnimationLoader.loadAnimation(getContext(), R.anim.success_bow_roate);
        successMaskAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.success_mask_layout);
        showAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        hideAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        // When the hide animation ends, the content is hidden and the real Dialog cancel or
        // dismiss is posted to the content view's queue, so it runs after this callback returns.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootContent.setVisibility(View.GONE);
                rootContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (closing) {
                            ExSweetAlertDialog.super.cancel();
                        } else {
                            ExSweetAlertDialog.super.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fades the whole window by driving the WindowManager alpha from 1 down to 0 over 120 ms;
        // for example, at interpolatedTime 0.25 the alpha is 0.75. It applies no view transform
        // and is started on the confirm button only to receive animation ticks.
        alphaAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(params);
            }
        };
        alphaAnimation.setDuration(120);
    }

    /**
     * 自定义样式视图构造
     *
     * @param layoutId 自定义的视图ID
     */
    public ExSweetAlertDialog(Context context, @LayoutRes int layoutId) {
        this(context);
        useCustomView = true;
        // Inflated with no parent; onCreate later installs it as the dialog content, and
        // findViewById searches it in this mode.
        customView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * 设置对话框显示类型
     */
    public void setType(AlertDialogType type) {
        // Passes fromCreate false, so a visible progress layout is hidden before the new type is
        // applied.
        changeType(type, false);
    }

    /**
     * @return the dialog's title.
     */
    public String getTitleText() {
        return titleText;
    }

    /**
     * @return 设置标题的内容，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setTitleText(String text) {
        titleText = text;
        // Before onCreate the view is null and only the field is kept, and onCreate calls this
        // again. A null text leaves the current view text unchanged.
        if (titleTextView != null && titleText != null) {
            titleTextView.setText(titleText);
        }
        return this;
    }

    /**
     * @return the dialog's content
     */
    public String getContentText() {
        return contentText;
    }

    /**
     * @return 设置对话框内容，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setContentText(String text) {
        contentText = text;
        // A non-null content text also forces the content view visible.
        if (contentTextView != null && contentText != null) {
            setContentTextVisible(true);
            contentTextView.setText(contentText);
        }
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    /**
     * @return 设置取消按钮是否显示，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setCancelButtonVisible(boolean cancelVisible) {
        cancelButtonVisible = cancelVisible;
        if (cancelButton != null) {
            // Before onCreate only the flag is stored; onCreate applies it only when it is true.
            cancelButton.setVisibility(cancelButtonVisible ? View.VISIBLE : View.GONE);
            dividerView.setVisibility(cancelButtonVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public boolean isContentTextVisible() {
        return contentTextVisible;
    }

    /**
     * @return 设置对话框内容是否显示，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setContentTextVisible(boolean visible) {
        contentTextVisible = visible;
        if (contentTextView != null) {
            contentTextView.setVisibility(contentTextVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * 设置确定按钮的文字，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    /**
     * 设置确定按钮的点击事件
     */
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        // A listener replaces the default behavior: onClick then no longer dismisses, so the
        // listener has to call dismissFromButton itself when the dialog should close.
        confirmClickListener = listener;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    /**
     * 设置取消按钮上的文字，需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setCancelText(String text) {
        cancelText = text;
        // A non-null cancel text also makes the cancel button and divider visible.
        if (cancelButton != null && cancelText != null) {
            setCancelButtonVisible(true);
            cancelButton.setText(cancelText);
        }
        return this;
    }

    /**
     * 取消按钮点击事件监听，取消按钮被按下的时候触发
     */
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * 从对话框返回按钮事件触发，如果设置setCancelable参数，就不调用该方法了
     */
    public void cancel() {
        // Dialog routes back-key and outside-touch cancellation through cancel(), so those paths
        // also animate before the real cancel runs.
        dismissWithAnimation(true);
    }

    /**
     * 让对话框消失
     */
    public void dismissFromButton() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromOutside) {
        // Kept in a field because the hide listener reads it only after the animation finishes.
        closing = fromOutside;
        if (useCustomView) {
            rootContent.startAnimation(hideAnimation);
        } else {
            // The stock layout also fades the window through alphaAnimation while the content
            // plays its hide animation.
            confirmButton.startAnimation(alphaAnimation);
            rootContent.startAnimation(hideAnimation);
        }
    }

    /**
     * @return 设置对话框是否能按下返回键消失
     */
    public ExSweetAlertDialog setDismissible(boolean dismiss) {
        setCancelable(dismiss);
        return this;
    }

    /**
     * @return 设置对话框是否允许在对话框外面按下时消失
     */
    public ExSweetAlertDialog setTouchOutsideCancelable(boolean touchOutsideCancelable) {
        setCanceledOnTouchOutside(touchOutsideCancelable);
        return this;
    }

    /**
     * 对话框显示的动画,需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setShowAnimation(@AnimRes int animId) {
        // The resource must load as an AnimationSet because of the cast; it takes effect on the
        // next onStart.
        showAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), animId);
        return this;
    }

    /**
     * 对话框消失的动画,需要在show()之前调用，或者作为初始化参数传入
     */
    public ExSweetAlertDialog setHideAnimation(@AnimRes int animId) {
        hideAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), animId);
        // A newly loaded set lacks the constructor's listener, so the same end handling is
        // attached again; that listener is what performs the real cancel or dismiss.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootContent.setVisibility(View.GONE);
                rootContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (closing) {
                            ExSweetAlertDialog.super.cancel();
                        } else {
                            ExSweetAlertDialog.super.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return this;
    }

    /**
     * Set the icon using a {@link Drawable}.
     *
     * @return {@link this}
     */
    public ExSweetAlertDialog setIcon(Drawable icon) {
        return this;
    }

    /**
     * Set the icon using a resource.
     *
     * @return {@link this}
     */
    public ExSweetAlertDialog setIconResource(int resId) {
        return setIcon(getContext().getResources().getDrawable(resId));
    }

    private void validateType() {
        if (type != AlertDialogType.ERROR_TYPE) {
            AlertDialogType successType = AlertDialogType.SUCCESS_TYPE;
        }
    }

    private void changeType(AlertDialogType temp, boolean fromCreate) {
        type = temp;
        // Before onCreate, or in custom mode, only the field changes; onCreate applies it later
        // with fromCreate true.
        if (rootContent != null && !useCustomView) {
            // On later changes the progress layout is hidden and the confirm button shown first,
            // so leaving PROGRESS_TYPE restores the button.
            if (!fromCreate) {
                hideProgress();
            }
            switch (type) {

                // Only the warning and progress types change views here; the other types keep the
                // layout as it is.
                case WARNING_TYPE:
                    confirmButton.setBackgroundResource(R.drawable.red_button_background);
                    break;
                case PROGRESS_TYPE:
                    progressLayout.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    break;
            }
            if (!fromCreate) {
                validateType();
            }
        }
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useCustomView) {
            setContentView(customView);
            rootContent = getWindow().getDecorView().findViewById(android.R.id.content);
        } else {
            setContentView(R.layout.alert_dialog);
            // Both branches use the content frame as the animated root.
            rootContent = getWindow().getDecorView().findViewById(android.R.id.content);
            titleTextView = (TextView) findViewById(R.id.title_text);
            contentTextView = (TextView) findViewById(R.id.content_text);
            progressLayout = (FrameLayout) findViewById(R.id.progress_dialog);
            confirmButton = (TextView) findViewById(R.id.confirm_button);
            cancelButton = (TextView) findViewById(R.id.cancel_button);
            dividerView = (View) findViewById(R.id.view_line);
            // Gives the wheel to the helper created in the constructor, so getProgressHelper
            // controls it.
            progressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            // Replays values set before show(). The order matters: visibility is applied first,
            // then a non-null content text turns it back on, and a non-null cancel text shows the
            // cancel button.
            setTitleText(titleText);
            if (cancelButtonVisible) {
                setCancelButtonVisible(true);
            }
            setContentTextVisible(contentTextVisible);
            setContentText(contentText);
            setCancelText(cancelText);
            setConfirmText(confirmText);
            // fromCreate true skips hiding the progress layout, since the views have just been
            // inflated.
            changeType(type, true);
        }
    }

    public View findView(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public View findViewById(int id) {
        // In custom mode, lookups search the inflated custom view, so findView, setViewText and
        // setViewClickListener address its children.
        if (useCustomView) {
            return customView.findViewById(id);
        } else {
            return super.findViewById(id);
        }
    }

    @Override
    public void show() {
        super.show();
        // The size is applied after super.show() has set up the window. Only the set dimensions
        // change: for example, setWidth(600) alone gives width 600 and keeps the window's height.
        if (width != UNSET || height != UNSET) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width == UNSET ? params.width : width;
            params.height = height == UNSET ? params.height : height;
            getWindow().setAttributes(params);
        }
    }

    /**
     * 设置对话框的宽
     */
    public ExSweetAlertDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * 设置对话框的高
     */
    public ExSweetAlertDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    protected void onStart() {
        rootContent.setVisibility(View.VISIBLE);
        // Restores full alpha because alphaAnimation may have left the window at 0 when it was
        // last hidden.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1;
        getWindow().setAttributes(params);
        rootContent.startAnimation(showAnimation);
        validateType();
    }

    public ExSweetAlertDialog setViewText(@IdRes int id, String text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public ExSweetAlertDialog setViewClickListener(@IdRes int id, final OnSweetClickListener listener) {
        if (listener == null) {
            findViewById(id).setOnClickListener(null);
        } else {
            // A click calls the listener with this dialog; a null listener clears the click
            // handler instead.
            findViewById(id).setOnClickListener(v -> listener.onClick(ExSweetAlertDialog.this));
        }

        return this;
    }

    public AlertDialogType getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // Only the stock buttons are handled here, and in custom mode clicks must go through
        // setViewClickListener. Without a listener, either button just dismisses the dialog.
        if (!useCustomView && v.getId() == R.id.cancel_button) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(ExSweetAlertDialog.this);
            } else {
                dismissFromButton();
            }
        } else if (!useCustomView && v.getId() == R.id.confirm_button) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(ExSweetAlertDialog.this);
            } else {
                dismissFromButton();
            }
        }
    }

    public interface OnSweetClickListener {
        public void onClick(ExSweetAlertDialog exSweetAlertDialog);
    }

    public enum AlertDialogType {
        NORMAL_TYPE, ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE, CUSTOM_IMAGE_TYPE, PROGRESS_TYPE
    }

}
