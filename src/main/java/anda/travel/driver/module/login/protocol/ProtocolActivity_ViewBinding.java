/*
 * Fills ProtocolActivity's tabLayout and webView fields from a source view. It also routes clicks
 * on the disagree and agree views to onViewClicked, which switches on the clicked view's id.
 * unbind() reverses all of this and may run only once.
 */
package anda.travel.driver.module.login.protocol;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View disagreeView;
    private View agreeView;

    @UiThread
    public ProtocolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the expected type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        this.disagreeView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        this.agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.webView = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // the anonymous listeners.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

        this.target = null;
    }
}
