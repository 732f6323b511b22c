/*
 * Finds the fragment's views by id, links the clear icon's clicks to onClick, and unbind reverses
 * all of it. Construction fails through the Utils lookups if an id is missing or the view has the
 * wrong type. unbind works only once, because target is nulled at the end and a second call throws
 * IllegalStateException.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineListFragment_ViewBinding<T extends OfflineListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the clear icon.
   */
  private View clearView;

  @UiThread
  public OfflineListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClick'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    clearView = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'mLayoutInput'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdInput = null;
    target.mImgClear = null;
    target.mLayoutInput = null;
    target.mRecyclerView = null;
    target.mLayoutEmpty = null;

    // The listener is removed before the reference is dropped, so the icon no longer calls into
    // the fragment.
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
