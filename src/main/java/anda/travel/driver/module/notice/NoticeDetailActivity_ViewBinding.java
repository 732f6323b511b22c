/*
 * Connects NoticeDetailActivity's header and content fields to the views with the ids head_view
 * and tv_content inside the given source view. It fails if either view is absent or has the wrong
 * type, and it clears both fields again on unbind.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoticeDetailActivity_ViewBinding<T extends NoticeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvContent = null;

    this.target = null;
  }
}
