/*
 * Connects HelpCenterActivity's view fields and click handler to its layout. The constructor looks
 * up the list, the tag label and four clickable rows, and routes each row's click to
 * target.onClick. unbind() reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  private View contactCustomerServiceView;

  private View adviceFeedbackView;

  private View listenerCheckView;

  private View uploadErrorView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup fails, and the quoted text names the field in
    // the error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    // The row views are kept in fields only so that unbind() can later detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
    contactCustomerServiceView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
    adviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listener_check, "method 'onClick'");
    listenerCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_error, "method 'onClick'");
    uploadErrorView = view;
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
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mTvTag = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    adviceFeedbackView.setOnClickListener(null);
    adviceFeedbackView = null;
    listenerCheckView.setOnClickListener(null);
    listenerCheckView = null;
    uploadErrorView.setOnClickListener(null);
    uploadErrorView = null;

    this.target = null;
  }
}
