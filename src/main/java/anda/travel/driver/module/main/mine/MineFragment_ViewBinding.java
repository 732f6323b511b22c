/*
 * Binds the profile screen's layout to MineFragment: the constructor looks up each required view
 * in the source tree, stores the ones the fragment keeps as fields, and routes clicks from nine
 * views to the fragment's single onClick(View). unbind() reverses this by clearing fragment fields
 * and listeners, and it may run only once per binding. The private view fields let unbind reach
 * every clicked view, including the three that the fragment does not keep.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks this binding as already
     * cleared.
     */
    protected T target;

    /**
     * Each of these holds a clickable view so unbind can detach its listener later; task center,
     * contact center and user protocol have no matching fragment field.
     */
    private View viewMyWallet;
    private View viewUserProtocol;
    private View viewTaskCenter;
    private View viewPassengersEvaluation;
    private View viewAssessStatistical;
    private View viewMessageCenter;
    private View viewHelperCenter;
    private View viewSetting;
    private View viewContactCenter;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout without any of these views fails to bind here, and the quoted description goes
        // into that error message.
        target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", ImageView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.tv_licence_plate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tv_licence_plate'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        // Each clickable row is stored both on the fragment and in a local field, so that clearing
        // the fragment field in unbind does not lose the view whose listener must still be
        // removed.
        view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rl_my_wallet' and method 'onClick'");
        target.rl_my_wallet = view;
        viewMyWallet = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so a fast double tap reaches onClick once; each row passes its own view
        // as v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'rl_passengers_evaluation' and method 'onClick'");
        target.rl_passengers_evaluation = view;
        viewPassengersEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'rl_assess_statistical' and method 'onClick'");
        target.rl_assess_statistical = view;
        viewAssessStatistical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onClick'");
        target.rl_message_center = view;
        viewMessageCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'rl_helper_center' and method 'onClick'");
        target.rl_helper_center = view;
        viewHelperCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
        target.rl_setting = view;
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last three views get click handling only and have no fragment field, so the local
        // references are the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.rl_task_center, "method 'onClick'");
        viewTaskCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact_center, "method 'onClick'");
        viewContactCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
        viewUserProtocol = view;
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
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fragment fields are nulled first so the fragment stops holding views from a layout that
        // is being torn down.
        target.iv_driver_avatar = null;
        target.tv_driver_name = null;
        target.tv_licence_plate = null;
        target.tv_car_type = null;
        target.rl_my_wallet = null;
        target.rl_passengers_evaluation = null;
        target.rl_assess_statistical = null;
        target.rl_message_center = null;
        target.rl_helper_center = null;
        target.rl_setting = null;

        // Removing each listener drops the listener's hold on target, so the fragment is no longer
        // reachable through these views.
        viewMyWallet.setOnClickListener(null);
        viewMyWallet = null;
        viewPassengersEvaluation.setOnClickListener(null);
        viewPassengersEvaluation = null;
        viewAssessStatistical.setOnClickListener(null);
        viewAssessStatistical = null;
        viewMessageCenter.setOnClickListener(null);
        viewMessageCenter = null;
        viewHelperCenter.setOnClickListener(null);
        viewHelperCenter = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewTaskCenter.setOnClickListener(null);
        viewTaskCenter = null;
        viewContactCenter.setOnClickListener(null);
        viewContactCenter = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;

        // Clearing target last arms the check above for any later call.
        this.target = null;
    }
}
