/*
 * Binds the new-password screen's views into fields of the target activity and sends clicks on the
 * switch icon and the submit button to the activity's single onClick method. The constructor looks
 * up each view by id in the source view and throws if a required view is missing or has the wrong
 * type. It also keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and listener and works only once; a second call throws.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View ivSwitchView;

    private View btnSubmitView;

    @UiThread
    public NewPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        // The view is looked up once and then used twice: cast into the target field, and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
        target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        ivSwitchView = view;
        // A debouncing listener drops rapid repeat clicks before calling doClick, so a quick
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target at the end makes this check reject a second unbind instead of failing
        // later on the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgHeadLeft = null;
        target.mTvTitle = null;
        target.mEtNewPwd = null;
        target.mIvSwitch = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable.
        ivSwitchView.setOnClickListener(null);
        ivSwitchView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
