/*
 * Connects the order-detail header holder to its views. The constructor looks up each of thirteen
 * view ids under source and stores the cast view in the matching holder field. unbind clears those
 * fields and the stored target again. ButterKnife.bind(this, view) in the ViewHolder constructor
 * finds this class by the holder's class name plus _ViewBinding, so these assignments must keep
 * matching the holder's @BindView fields.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.TextViewPlus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AndaOrderDetailFragment$ViewHolder_ViewBinding<T extends AndaOrderDetailFragment.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and the guard in unbind tests exactly
   * that.
   */
  protected T target;

  @UiThread
  public AndaOrderDetailFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type, and the quoted text names the field in that error. Every id here must therefore exist
    // in the header layout that the holder is built from.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mTvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'mTvMore1'", TextViewPlus.class);
    target.mTvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'mTvMore2'", TextViewPlus.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusNotice = Utils.findRequiredViewAsType(source, R.id.tv_status_notice, "field 'mTvStatusNotice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than nulling fields on a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLayoutInfo = null;
    target.mIvPhone = null;
    target.mTvMore1 = null;
    target.mTvMore2 = null;
    target.mLayoutMore = null;
    target.mTvStatus = null;
    target.mTvStatusNotice = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;

    // Dropping the reference lets the holder's views be released and arms the check above for any
    // later call.
    this.target = null;
  }
}
