/*
 * Binds the order-begin fragment's views with ButterKnife. The constructor looks up each required
 * view by id in the source layout, assigns it to the fragment's matching field, and wires the
 * traffic, phone and location buttons to the fragment's single onClick handler. unbind reverses
 * this by clearing those fields and detaching the listeners, and it may run only once per binding.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderBeginFragment_ViewBinding<T extends OrderBeginFragment> implements Unbinder {
  protected T target;

  /**
   * Click-bound views are held here so unbind can detach their listeners; the phone and location
   * views have no fragment field at all.
   */
  private View trafficView;

  private View phoneView;

  private View locationView;

  @UiThread
  public OrderBeginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-bound lookup before being stored in the matching field below.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mLayoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'mLayoutOrderInfo'", FrameLayout.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mLayoutOrderSlide = Utils.findRequiredViewAsType(source, R.id.layout_order_slide, "field 'mLayoutOrderSlide'", FrameLayout.class);
    target.mViewDisable = Utils.findRequiredView(source, R.id.view_disable, "field 'mViewDisable'");
    // The traffic icon is both a field and a click target, so it is found once as a plain View and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_traffic, "field 'ivTraffic' and method 'onClick'");
    target.ivTraffic = Utils.castView(view, R.id.iv_traffic, "field 'ivTraffic'", ImageView.class);
    trafficView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so rapid taps reach
    // onClick once; all three buttons share one handler and pass the clicked View so it can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    phoneView = view;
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
    // A second unbind throws, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLayoutInfo = null;
    target.mLayoutOrderInfo = null;
    target.mSlideView = null;
    target.mLayoutOrderSlide = null;
    target.mViewDisable = null;
    target.ivTraffic = null;

    // Removing listeners stops these views from keeping the fragment reachable through the click
    // callbacks.
    trafficView.setOnClickListener(null);
    trafficView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
