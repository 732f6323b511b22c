/*
 * Binds an OrderOngoingFragment's view fields to views found by id in the given root view, and
 * routes clicks on nine of those views to the fragment's single onClick(View) method. The
 * constructor does every lookup at once and fails if a required id is missing or has the wrong
 * type. unbind later reverses this by clearing the fields and detaching the listeners. Each
 * clicked view is also kept in a private field, because unbind must reach those views after the
 * fragment's own references are nulled, and two of them have no fragment field at all.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderOngoingFragment_ViewBinding<T extends OrderOngoingFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings that were already
   * cleared.
   */
  protected T target;

  /**
   * This and the eight View fields below hold the views that got a click listener, so unbind can
   * remove each listener.
   */
  private View viewTopStart;

  private View viewNavigate;

  private View viewPhone;

  private View viewLate;

  private View viewPrice;

  private View viewEmulator;

  private View viewBreak;

  private View viewTraffic;

  private View viewLocation;

  @UiThread
  public OrderOngoingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // asked class, so a layout lacking any of these views fails at bind time rather than later.
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    View view;
    // Looked up first as a plain View so the same object can both be cast into the fragment field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_top_start, "field 'mTvTopStart' and method 'onClick'");
    target.mTvTopStart = Utils.castView(view, R.id.tv_top_start, "field 'mTvTopStart'", TextView.class);
    viewTopStart = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; since every listener calls the
    // same onClick, the fragment must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
    target.mTvTopPhone = Utils.findRequiredViewAsType(source, R.id.tv_top_phone, "field 'mTvTopPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigate, "field 'mTvNavigate' and method 'onClick'");
    target.mTvNavigate = Utils.castView(view, R.id.tv_navigate, "field 'mTvNavigate'", ImageView.class);
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
    target.mTvLateTime = Utils.findRequiredViewAsType(source, R.id.tv_late_time, "field 'mTvLateTime'", TextView.class);
    // The divider is bound without a cast, as a plain View.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.tv_late, "field 'mTvLate' and method 'onClick'");
    target.mTvLate = Utils.castView(view, R.id.tv_late, "field 'mTvLate'", TextView.class);
    viewLate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
    viewEmulator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break, "field 'mTvBreak' and method 'onClick'");
    target.mTvBreak = Utils.castView(view, R.id.tv_break, "field 'mTvBreak'", Button.class);
    viewBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The traffic and location views are clickable but never stored in the fragment, so these
    // private fields are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
    viewTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewLocation = view;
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding the torn-down view hierarchy reachable.
    target.mSlideView = null;
    target.mHeadView = null;
    target.mTvTopStart = null;
    target.mTvTopMore = null;
    target.mTvTopPhone = null;
    target.mTvNavigate = null;
    target.mTvPhone = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutSub = null;
    target.mTvLateTime = null;
    target.mDivider = null;
    target.mTvLate = null;
    target.mTvPrice = null;
    target.mTvEmulator = null;
    target.mTvBreak = null;

    // Listeners are detached through the private fields, since the fragment's fields were just
    // cleared and the traffic and location views never had one.
    viewTopStart.setOnClickListener(null);
    viewTopStart = null;
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLate.setOnClickListener(null);
    viewLate = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewEmulator.setOnClickListener(null);
    viewEmulator = null;
    viewBreak.setOnClickListener(null);
    viewBreak = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
