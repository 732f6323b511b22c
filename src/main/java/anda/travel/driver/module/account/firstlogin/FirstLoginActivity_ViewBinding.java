/*
 * Binds FirstLoginActivity's view fields by looking up each required id in the source view. Clicks
 * on the re-login text go to the activity's onClick through a debouncing listener. The constructor
 * sets every binding, and unbind reverses them once by nulling each field and detaching the
 * listener.
 */
package anda.travel.driver.module.account.firstlogin;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstLoginActivity_ViewBinding<T extends FirstLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the re-login view so that unbind can remove its click listener.
   */
  private View view;

  @UiThread
  public FirstLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has the wrong type, so a layout missing
    // any of these views fails at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvAvatar =
        Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvCatTag = Utils.findRequiredViewAsType(source, R.id.tv_cat_tag, "field 'mTvCatTag'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    // The re-login view is looked up once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'mTvRelogin' and method 'onClick'");
    target.mTvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'mTvRelogin'", TextView.class);
    this.view = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCarNumber = null;
    target.mTvCatTag = null;
    target.mTvCarInfo = null;
    target.mTvRelogin = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
