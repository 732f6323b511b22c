/*
 * Links BuildInfoFragment to its views: the constructor finds the required TextView and button in
 * source, assigns tv, and routes debounced button clicks to onClick, and unbind reverses this.
 * Unbinding works once; a second call throws IllegalStateException because target is already null.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuildInfoFragment_ViewBinding<T extends BuildInfoFragment> implements Unbinder {
  protected T target;

  private View btnView;

  @UiThread
  public BuildInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
