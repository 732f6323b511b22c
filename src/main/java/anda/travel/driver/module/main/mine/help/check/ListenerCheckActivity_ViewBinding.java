/*
 * Looks up views in the ListenerCheckActivity layout and stores them in the activity's fields
 * using Butter Knife, and routes taps on the check and stop text views to the activity's onClick.
 * The constructor resolves every view by resource id from source. It fails with a message naming
 * the field if a view is absent or has the wrong type. The unbind method undoes all of this and
 * may run only once, because it clears target and throws if target is already null.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.R;
import anda.travel.driver.widget.wave.WaveView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListenerCheckActivity_ViewBinding<T extends ListenerCheckActivity> implements Unbinder {
  /**
   * The activity being bound, kept until unbind sets it to null; that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View checkView;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View stopView;

  @UiThread
  public ListenerCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    View onClick_check;
    // Fetched first as a plain View because the same view is both stored in a field and given a
    // listener; castView then narrows it to TextView for the field.
    onClick_check = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = Utils.castView(onClick_check, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    this.checkView = onClick_check;
    // The debouncing listener ignores taps that arrive before the main thread has posted back
    // after a handled tap, so a quick double tap reaches onClick once.
    onClick_check.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        // The check and stop views both call the same onClick, so the activity must tell them
        // apart by the view passed in.
        target.onClick(view);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'mTvStatus1'", TextView.class);
    target.mLayoutTag1 = Utils.findRequiredViewAsType(source, R.id.layoutTag1, "field 'mLayoutTag1'", LinearLayout.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'mTvStatus2'", TextView.class);
    target.mLayoutTag2 = Utils.findRequiredViewAsType(source, R.id.layoutTag2, "field 'mLayoutTag2'", LinearLayout.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'mTvStatus3'", TextView.class);
    target.mLayoutTag3 = Utils.findRequiredViewAsType(source, R.id.layoutTag3, "field 'mLayoutTag3'", LinearLayout.class);
    View onClick_stop;
    // Same pattern as the check view: one lookup, then a cast into the field, then a listener that
    // forwards to onClick.
    onClick_stop = Utils.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onClick'");
    target.mTvStop = Utils.castView(onClick_stop, R.id.tv_stop, "field 'mTvStop'", TextView.class);
    this.stopView = onClick_stop;
    onClick_stop.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvResultNotice = Utils.findRequiredViewAsType(source, R.id.tv_result_notice, "field 'mTvResultNotice'", TextView.class);
    target.mTvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'mTvResult1'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mTvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'mTvResult2'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvResult3 = Utils.findRequiredViewAsType(source, R.id.tv_result3, "field 'mTvResult3'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mTvResult4 = Utils.findRequiredViewAsType(source, R.id.tv_result4, "field 'mTvResult4'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvContent4'", TextView.class);
    target.mTvResult5 = Utils.findRequiredViewAsType(source, R.id.tv_result5, "field 'mTvResult5'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContent5'", TextView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    target.mLayoutResultNotice = Utils.findRequiredViewAsType(source, R.id.layout_result_notice, "field 'mLayoutResultNotice'", LinearLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
  }

  /**
   * Any subclass that overrides unbind must call through to this method, or the view references
   * and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point every bound field in the activity is null, so activity code that runs after
    // unbinding must not touch these views.
    target.mHeadView = null;
    target.mTvCheck = null;
    target.mTvNotice = null;
    target.mTvTag1 = null;
    target.mTvStatus1 = null;
    target.mLayoutTag1 = null;
    target.mTvTag2 = null;
    target.mTvStatus2 = null;
    target.mLayoutTag2 = null;
    target.mTvTag3 = null;
    target.mTvStatus3 = null;
    target.mLayoutTag3 = null;
    target.mTvStop = null;
    target.mTvResultNotice = null;
    target.mTvResult1 = null;
    target.mTvContent1 = null;
    target.mTvResult2 = null;
    target.mTvContent2 = null;
    target.mTvResult3 = null;
    target.mTvContent3 = null;
    target.mTvResult4 = null;
    target.mTvContent4 = null;
    target.mTvResult5 = null;
    target.mTvContent5 = null;
    target.mLayoutResult = null;
    target.mLayoutResultNotice = null;
    target.mWaveView = null;

    // The listeners are removed before the views are dropped, because each anonymous listener
    // holds a reference to target.
    checkView.setOnClickListener(null);
    checkView = null;
    stopView.setOnClickListener(null);
    stopView = null;

    // This is cleared last and is the value tested at the start of unbind.
    this.target = null;
  }
}
