/*
 * Attaches the activity's ExRefreshView and later releases it. The constructor looks up
 * ex_refresh_view in the source view and fails if the view is missing or has the wrong type.
 * unbind clears both the field and the target.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithdrawaleRecordActivity_ViewBinding<T extends WithdrawaleRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawaleRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ex_refresh_view = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'ex_refresh_view'", ExRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ex_refresh_view = null;

    this.target = null;
  }
}
