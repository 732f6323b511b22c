/*
 * Connects the four clickable rows of the rules layout to ProtocolRuleActivity.onViewClicked and
 * later detaches them. For each row, the constructor looks up the view by id in source, stores it
 * in a field and installs a debouncing listener that forwards the clicked view. unbind clears the
 * target and every listener. The view fields exist only so that unbind can reach those views
 * again.
 */
package anda.travel.driver.module.main.mine.rule;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProtocolRuleActivity_ViewBinding<T extends ProtocolRuleActivity> implements Unbinder {
    protected T target;

    private View viewCancelRule;
    private View viewConcealProtocol;
    private View viewPriceRule;
    private View viewUserProtocol;

    @UiThread
    public ProtocolRuleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup fails when the id is absent from source, and the description string names the
        // handler in the error message.
        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClicked'");
        viewUserProtocol = view;
        // The debouncing listener filters out rapid repeated clicks before doClick forwards the
        // view, so onViewClicked gets the view and must tell the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_conceal_protocol, "method 'onViewClicked'");
        viewConcealProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price_rule, "method 'onViewClicked'");
        viewPriceRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel_rule, "method 'onViewClicked'");
        viewCancelRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled first, so a repeated unbind is detected and throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewConcealProtocol.setOnClickListener(null);
        viewConcealProtocol = null;
        viewPriceRule.setOnClickListener(null);
        viewPriceRule = null;
        viewCancelRule.setOnClickListener(null);
        viewCancelRule = null;
    }
}
