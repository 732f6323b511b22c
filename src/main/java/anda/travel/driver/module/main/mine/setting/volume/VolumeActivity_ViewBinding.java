/*
 * Attaches a VolumeActivity to its layout: the two volume tabs are stored on the activity and
 * forward clicks to its onClick, while the seek bar is stored without a click listener. unbind()
 * clears the three fields, detaches both listeners, and may be called only once.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VolumeActivity_ViewBinding<T extends VolumeActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can remove the click listener; the seek bar needs no such reference.
   */
  private View tvSystemVolumeView;

  private View tvImmobilizationVolumeView;

  @UiThread
  public VolumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails fast with an exception carrying this description.
    view = Utils.findRequiredView(source, R.id.tv_system_volume, "field 'mTvSystemVolume' and method 'onClick'");
    target.mTvSystemVolume = Utils.castView(view, R.id.tv_system_volume, "field 'mTvSystemVolume'", TextView.class);
    tvSystemVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume' and method 'onClick'");
    target.mTvImmobilizationVolume = Utils.castView(view, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
    tvImmobilizationVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The seek bar's change listener is set by the activity itself, not here.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSystemVolume = null;
    target.mTvImmobilizationVolume = null;
    target.mSeekBar = null;

    tvSystemVolumeView.setOnClickListener(null);
    tvSystemVolumeView = null;
    tvImmobilizationVolumeView.setOnClickListener(null);
    tvImmobilizationVolumeView = null;

    this.target = null;
  }
}
