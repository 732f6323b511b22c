/*
 * Binds the price-check screen's views into PriceCheckActivity's fields with ButterKnife. Clicks
 * on the phone icon, rule text and error text go to the activity's single onClick(View). The
 * constructor looks up every view by id in the given source view and fails if any is absent or of
 * the wrong type. It keeps the three clickable views so unbind() can detach their listeners.
 * unbind() clears every bound field and listener, and it can succeed only once per binding.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceCheckActivity_ViewBinding<T extends PriceCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener, because the matching activity field is nulled
   * before the listeners are detached.
   */
  private View ivPhoneView;

  private View tvRuleView;

  private View tvErrorView;

  @UiThread
  public PriceCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so a layout change surfaces here at bind time.
    target.mPmHighway = Utils.findRequiredViewAsType(source, R.id.pm_highway, "field 'mPmHighway'", PlusMinusView.class);
    target.mPmBridge = Utils.findRequiredViewAsType(source, R.id.pm_bridge, "field 'mPmBridge'", PlusMinusView.class);
    target.mPmParking = Utils.findRequiredViewAsType(source, R.id.pm_parking, "field 'mPmParking'", PlusMinusView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // The view is looked up once and then cast, so the same object serves both as the mIvPhone
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    // The debouncing listener drops a click that follows another before the next frame, so a
    // double tap calls onClick once. All three clickable views share onClick, which receives the
    // tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
    target.mTvError = Utils.castView(view, R.id.tv_error, "field 'mTvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, because this.target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPmHighway = null;
    target.mPmBridge = null;
    target.mPmParking = null;
    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mIvPhone = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mTvError = null;
    target.mSlideView = null;
    target.mTvStart = null;
    target.mTvEnd = null;

    // Listeners are detached through the stored views because the activity fields are already null
    // by this point. This leaves the views holding no anonymous listener that points back to the
    // activity.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;

    this.target = null;
  }
}
