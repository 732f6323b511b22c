/*
 * Connects the fragment's image and start views to its fields, routes clicks on the start view to
 * onClick, and undoes both in unbind.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideItemFragment_ViewBinding<T extends GuideItemFragment> implements Unbinder {
  protected T target;

  private View startView;

  @UiThread
  public GuideItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The view is looked up once, then cast for the field and kept in startView, so unbind can
    // detach the listener from the same object.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    startView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap is not passed
    // on to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;
    target.mTvStart = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep a
    // listener that still refers to target.
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
