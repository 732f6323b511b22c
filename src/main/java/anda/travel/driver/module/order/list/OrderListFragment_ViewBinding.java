/*
 * Looks up the empty-text view and the refresh view in the given root view and stores them on the
 * fragment; the lookup fails if either id is missing or has the wrong type. unbind clears both
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvEmpty = null;
        target.mRefresh = null;

        this.target = null;
    }
}
