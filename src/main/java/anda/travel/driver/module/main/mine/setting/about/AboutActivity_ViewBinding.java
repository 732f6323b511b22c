/*
 * Connects an AboutActivity to its inflated layout: the constructor looks up each view by id,
 * stores five text views on the activity and routes clicks on the website, phone and name views to
 * the activity's onClick. unbind() reverses this, removing the listeners and clearing the fields
 * so the binding no longer references the activity or its views; it may run only once per binding.
 */
package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind() can detach the click listeners; the name view has no matching activity
     * field.
     */
    private View tvWebsiteView;
    private View tvPhoneView;
    private View tvNameView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        View view;
        // findRequiredView throws an exception carrying the given description when the id is
        // missing from the layout, so every view bound here must exist.
        view = Utils.findRequiredView(source, R.id.tv_website, "field 'mTvWebsite' and method 'onClick'");
        target.mTvWebsite = Utils.castView(view, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
        tvWebsiteView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession instead of
        // calling onClick for each.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyright'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvVersion = null;
        target.mTvWebsite = null;
        target.mTvPhone = null;
        target.mTvIntroduce = null;
        target.mTvCopyright = null;

        tvWebsiteView.setOnClickListener(null);
        tvWebsiteView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;

        this.target = null;
    }
}
