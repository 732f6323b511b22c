/*
 * Binds the DutyFragment's setting, off-duty and on-duty text views and its rotating background
 * image by looking them up in the source view, and routes clicks on the three text views to the
 * fragment's onClick. The constructor does all binding; unbind then clears the fragment fields and
 * the listeners, and a second unbind throws because target is already null.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.widget.RotateImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can detach the click listeners the constructor attached.
   */
  private View settingView;
  private View offDutyView;
  private View onDutyView;

  @UiThread
  public DutyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is assigned inside the lookup so one reference serves the cast, the stored field
    // and the listener; a missing id throws with the quoted field and method names.
    target.mTvSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'"), R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvOffDuty = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_off_duty, "field 'mTvOffDuty' and method 'onClick'"), R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    offDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // mIvBg gets no listener, so there is no stored view for it to clear in unbind.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", RotateImageView.class);
    target.mTvOnDuty = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_on_duty, "field 'mTvOnDuty' and method 'onClick'"), R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    onDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSetting = null;
    target.mTvOffDuty = null;
    target.mIvBg = null;
    target.mTvOnDuty = null;

    settingView.setOnClickListener(null);
    settingView = null;
    offDutyView.setOnClickListener(null);
    offDutyView = null;
    onDutyView.setOnClickListener(null);
    onDutyView = null;

    this.target = null;
  }
}
