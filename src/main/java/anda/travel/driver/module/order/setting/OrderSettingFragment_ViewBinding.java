/*
 * Connects OrderSettingFragment's @BindView fields and its @OnClick method to the inflated layout,
 * as ButterKnife.bind does for the fragment. The constructor looks up each required view by id and
 * fails when one is missing or has the wrong type. It then hooks the complete button to onClick
 * through a debouncing listener. unbind reverses all of this and may run only once.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.widget.select.SelectView;
import anda.travel.driver.widget.slide.SlideSwitch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSettingFragment_ViewBinding<T extends OrderSettingFragment> implements Unbinder {
    protected T target;

    private View completeView;

    @UiThread
    public OrderSettingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSsType = Utils.findRequiredViewAsType(source, R.id.ss_type, "field 'mSsType'", SlideSwitch.class);
        target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
        target.mTvTag = Utils.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLayoutTag'", LinearLayout.class);
        target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
        target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
        target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
        // The description string names the method, so a missing tv_complete view reports which
        // binding needed it.
        completeView = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession; the fragment's
        // own isFastClick check comes on top of it.
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws instead of touching
        // fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSsType = null;
        target.mSsConfig = null;
        target.mTvTag = null;
        target.mLayoutTag = null;
        target.mSvAddress = null;
        target.mSvStart = null;
        target.mSvEnd = null;

        // Removing the listener releases the anonymous class that holds the fragment.
        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
