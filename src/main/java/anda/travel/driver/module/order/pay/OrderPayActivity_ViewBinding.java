/*
 * Binds the payment screen's views to the activity's fields and sends clicks on the close icon and
 * the background to the activity's onClick. The constructor looks up four required views by id and
 * type and attaches debounced listeners to the two click targets. unbind undoes every binding, and
 * because it clears target at the end, a second call throws.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners. The same applies to viewBg.
   */
  private View viewClose;

  private View viewBg;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has a
    // different type.
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on close reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    viewBg = view;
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
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecList = null;
    target.mTvPrice = null;
    target.mTvNotice = null;
    target.mLayoutPay = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBg.setOnClickListener(null);
    viewBg = null;

    this.target = null;
  }
}
