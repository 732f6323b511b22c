/*
 * Finds the fragment's head view and recycler view by id in its inflated layout and stores them in
 * its fields. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AndaOrderDetailFragment_ViewBinding<T extends AndaOrderDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AndaOrderDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails at once if fragment_anda_order_detail lacks either id or holds a view of
    // another type there; the quoted text names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
