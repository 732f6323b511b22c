/*
 * Looks up RulesActivity's RecyclerView by id when the binding is created, and clears that field
 * when unbind is called.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RulesActivity_ViewBinding<T extends RulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the source has no view with this id, or if the view is not a RecyclerView.
    // The layout must therefore already be set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
