package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the AboutActivity views and click handlers. unbind may run only once; after it, the target
 * and stored views are null.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;
    private View tvNameView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        View view;
        // tv_name gets only a click handler. The activity has no field for it, so unbind has no
        // field to clear.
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvVersion = null;

        // Clearing the listeners stops the views from referencing the activity through the
        // anonymous classes.
        tvNameView.setOnClickListener(null);
        tvNameView = null;

        this.target = null;
    }
}
