/*
 * Wires the detail screen's views to the activity's fields and click handler. The constructor
 * looks up each required view in source, casts it and assigns it to the target. The rule text and
 * the close icon get debouncing listeners that forward to target.onClick. unbind() clears the
 * fields and listeners and drops the target. A second unbind() throws because the target is
 * already null.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceDetailActivity_ViewBinding<T extends PriceDetailActivity> implements Unbinder {
  protected T target;

  private View viewTvRule;

  private View viewIvClose;

  @UiThread
  public PriceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView fails at bind time if the layout lacks this id; the message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    viewTvRule = view;
    // The debouncing listener drops rapid repeat taps before forwarding them, so a double tap on
    // the rule link opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every reference below has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mIvClose = null;

    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
