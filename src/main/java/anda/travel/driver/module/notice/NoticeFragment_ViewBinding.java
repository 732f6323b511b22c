/*
 * Wires NoticeFragment to its scrolling notice text, its close image and its notice layout. Each
 * view is found by id, cast to its field type and stored in the fragment. Each also gets a
 * debounced click listener that forwards to the fragment's one onClick method. The views are kept
 * in this binding as well, so unbind can detach their listeners after the fragment's fields are
 * cleared.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paradoxie.autoscrolltextview.VerticalTextview;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  /**
   * These references are held apart from the fragment's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View tvNoticeView;

  private View imgCloseView;

  private View layoutNoticeView;

  @UiThread
  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", VerticalTextview.class);
    tvNoticeView = view;
    // All three views share target.onClick, so that method must tell them apart by v. The
    // debouncing listener ignores a click that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'mLayoutNotice' and method 'onClick'");
    target.mLayoutNotice = Utils.castView(view, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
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
    // Because target is set to null at the end of the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mImgClose = null;
    target.mLayoutNotice = null;

    // Removing each listener drops its reference to target, so these views stop calling into the
    // unbound fragment.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;

    this.target = null;
  }
}
