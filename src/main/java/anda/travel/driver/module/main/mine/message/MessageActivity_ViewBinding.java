/*
 * Fills and clears the three view fields of a MessageActivity by id from its layout. The
 * constructor looks the views up, and unbind nulls them again.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.view.HeadView;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The quoted
    // field name goes into the error message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mRefresh'", ExRefreshView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mHeadView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
