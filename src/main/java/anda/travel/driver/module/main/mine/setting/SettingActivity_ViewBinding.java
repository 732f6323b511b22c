/*
 * Looks up the settings screen's views in source, assigns them to SettingActivity's fields and
 * routes eight clickable views to its onClick. Six views are both a field and clickable (modify,
 * volume, update, about, exit and the car layout). Four are fields only (head view, switch, car
 * text, report text), and two are clickable only (offline and the report layout). The constructor
 * requires every id to be present and of the declared type. unbind runs once: it clears the
 * target, the activity's fields and every listener.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.driver.widget.SwitchView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewLayoutCar;

  private View viewVolume;

  private View viewAbout;

  private View viewOffline;

  private View viewExit;

  private View viewUpdate;

  private View viewLayoutReport;

  private View viewModify;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or wrong type throws with
    // the field name in the message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The view is found once and then cast, so the same instance serves as both the field and the
    // click source; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onClick with the clicked view, so the view's id is the
        // only thing that distinguishes them.
        target.onClick(v);
      }
    });
    target.mImgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'mImgSwitch'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume' and method 'onClick'");
    target.mTvVolume = Utils.castView(view, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    viewVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'mLayoutCar' and method 'onClick'");
    // The car layout is stored as a plain View, so no cast is needed.
    target.mLayoutCar = view;
    viewLayoutCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The car and report text views get no listener; a tap on the report row is handled through
    // layout_report below.
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    // Offline only has a listener and no field, so the activity can reach it only through the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onClick'");
    viewOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report, "method 'onClick'");
    viewLayoutReport = view;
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
    // Nulling the target first makes a second unbind throw instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields read as null, so code running later must not use
    // them.
    target.mHeadView = null;
    target.mTvModify = null;
    target.mImgSwitch = null;
    target.mTvVolume = null;
    target.mTvUpdate = null;
    target.mTvAbout = null;
    target.mTvExit = null;
    target.mLayoutCar = null;
    target.mTvCar = null;
    target.mTvReport = null;

    // Detaching the listeners drops the anonymous classes that capture the activity; the stored
    // view references are then cleared.
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewVolume.setOnClickListener(null);
    viewVolume = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewLayoutCar.setOnClickListener(null);
    viewLayoutCar = null;
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLayoutReport.setOnClickListener(null);
    viewLayoutReport = null;
  }
}
