/*
 * Binds the recycler view of a SelectBankActivity from its layout and clears it again on unbind.
 * The constructor fails if the layout has no recycler_view, and the error names the field.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectBankActivity_ViewBinding<T extends SelectBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
