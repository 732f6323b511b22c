/*
 * Binds the dispatch fragment to its layout. The constructor looks up each required view in the
 * source hierarchy, stores typed references in the fragment's fields, and routes clicks on the
 * emulator button and the navigate, service, traffic and location icons to the fragment's onClick.
 * unbind reverses all of this, clearing the fields, detaching the listeners and dropping its own
 * references. Calling unbind a second time throws.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DispatchFragment_ViewBinding<T extends DispatchFragment> implements Unbinder {
  protected T target;

  private View emulatorView;

  private View navigateView;

  private View serviceView;

  private View trafficView;

  private View locationView;

  @UiThread
  public DispatchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated class; the quoted description names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTopStart = Utils.findRequiredViewAsType(source, R.id.tv_top_start, "field 'mTvTopStart'", TextView.class);
    target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
    // tv_emulator is both a field and a click target, so it is fetched untyped, cast separately,
    // and kept in emulatorView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
    emulatorView = view;
    // Every listener forwards the clicked view itself to onClick(v), so the fragment must tell the
    // buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    // The icons are click targets only, with no fragment field; the view reference is kept solely
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_navigate, "method 'onClick'");
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationView = view;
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
    // A null target marks bindings already cleared, which makes a repeated unbind an error instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvTopStart = null;
    target.mTvTopMore = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutSub = null;
    target.mTvEmulator = null;
    target.mTvBottom = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the fragment reachable after unbinding.
    emulatorView.setOnClickListener(null);
    emulatorView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}
