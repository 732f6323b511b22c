/*
 * Butter Knife binding for PriceInputActivity. The constructor looks up every widget in the source
 * view and writes it into the activity's fields. It wires the phone icon and the rule text to the
 * activity's onClick through debounced listeners. Those two clickable views are also kept here so
 * unbind can detach their listeners. Unbind then nulls every field and marks the binding as
 * cleared, so it can run only once.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceInputActivity_ViewBinding<T extends PriceInputActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the phone icon.
   */
  private View phoneView;

  private View ruleView;

  /**
   * Each required lookup throws if the layout lacks that id, so the layout must hold all fourteen
   * views.
   */
  @UiThread
  public PriceInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPmHighway = Utils.findRequiredViewAsType(source, R.id.pm_highway, "field 'mPmHighway'", PlusMinusView.class);
    target.mPmBridge = Utils.findRequiredViewAsType(source, R.id.pm_bridge, "field 'mPmBridge'", PlusMinusView.class);
    target.mPmParking = Utils.findRequiredViewAsType(source, R.id.pm_parking, "field 'mPmParking'", PlusMinusView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // The same View is cast into the field, kept for unbind and given the listener, so the phone
    // icon needs a single lookup.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    phoneView = view;
    // Debouncing ignores a second click that arrives before the first has been processed, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPmHighway = null;
    target.mPmBridge = null;
    target.mPmParking = null;
    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mIvPhone = null;
    target.mTvPrice = null;
    target.mEtPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mSlideView = null;

    // Listeners are removed before the references are dropped, since each listener closure holds
    // the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    this.target = null;
  }
}
