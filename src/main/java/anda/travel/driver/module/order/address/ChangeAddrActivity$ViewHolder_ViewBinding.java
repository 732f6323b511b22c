/*
 * Binds the four views of the address header row in ChangeAddrActivity.ViewHolder to its fields,
 * and clears them again on unbind.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeAddrActivity$ViewHolder_ViewBinding<T extends ChangeAddrActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeAddrActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has a different
    // type. The message names the field, so a layout change shows up at bind time.
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call throws, because target was set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddr = null;
    target.mTvDetail = null;
    target.mLayoutItem = null;
    target.mTvTag = null;

    this.target = null;
  }
}
