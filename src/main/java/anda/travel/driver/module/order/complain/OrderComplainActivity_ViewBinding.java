/*
 * Binds OrderComplainActivity's header view and list view from a root view, and clears them again
 * on unbind. The constructor looks up both views by id and checks their types. unbind nulls those
 * fields and drops the target, so the activity is no longer referenced from here.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderComplainActivity_ViewBinding<T extends OrderComplainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderComplainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws an IllegalStateException, because the first one already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
