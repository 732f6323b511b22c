/*
 * Connects an OrderPopupFragment to the views in its inflated layout, and later disconnects it.
 * The constructor finds each required view by resource ID under source, casts it to the declared
 * type and assigns it straight into the fragment's fields. For three views it also installs a
 * debouncing listener that forwards clicks to the fragment's onClick. Those three views are kept
 * here so unbind can detach their listeners. unbind then nulls every field it set and clears
 * target, so each binding is bound once and unbound once.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;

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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  private View viewGrab;

  private View viewClose;

  private View viewLocation;

  @UiThread
  public OrderPopupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the field when the ID is absent
    // or the view has another type. A layout change that drops or retypes any of these views
    // therefore fails here at bind time.
    target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
    View view;
    // tv_grab is both a bound field and a click source, so it is looked up once as a plain View,
    // cast separately, and remembered in viewGrab.
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    viewGrab = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick once.
    // All three listeners call the same onClick, leaving it to tell the views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // Kept as a plain View with no cast, so any view type under this ID is accepted.
    target.mLayoutPopupPanel = Utils.findRequiredView(source, R.id.layout_popup_panel, "field 'mLayoutPopupPanel'");
    target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
    target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    // img_close and iv_location get no fragment field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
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
    // Calling unbind twice throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSliding = null;
    target.mImgBackground = null;
    target.mTvGrab = null;
    target.mImgTriangle = null;
    target.mLayoutMap = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvTagOthers = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mLayoutPopupPanel = null;
    target.mImgPanel = null;
    target.mTvPanel = null;
    target.mTvFail = null;
    target.mLayoutFail = null;
    target.mTvFailTitle = null;

    // Each anonymous listener holds the target, so listeners are removed before the stored views
    // are dropped; otherwise a view would keep the fragment reachable.
    viewGrab.setOnClickListener(null);
    viewGrab = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;

    this.target = null;
  }
}
