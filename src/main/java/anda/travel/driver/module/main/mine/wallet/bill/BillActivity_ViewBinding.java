/*
 * Wires BillActivity's view fields to views found under a root view and routes clicks on tv_switch
 * to BillActivity.onClick. unbind undoes all of this and must be called only once.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.R;
import anda.travel.driver.widget.SwitchTable;
import anda.travel.driver.widget.XScrollView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View viewSwitch;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // The activity constructor searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup fails with an exception if the id is missing or the view is of another
    // type, naming the field in the message.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    // The tv_switch view is kept so unbind can remove its listener later.
    viewSwitch = view;
    // The debouncing listener drops a click that comes too soon after another, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_table = Utils.findRequiredViewAsType(source, R.id.switch_table, "field 'switch_table'", SwitchTable.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.swipe_refresh_layout = null;
    target.scroll_view = null;
    target.tab = null;
    target.tv_switch = null;
    target.switch_table = null;
    target.recycler_view = null;
    // Removing the listener drops its reference to the activity held by the anonymous class.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
