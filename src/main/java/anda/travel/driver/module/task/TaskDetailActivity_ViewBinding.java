/*
 * Looks up each view of the task detail screen in the given root view by resource id and stores it
 * in the matching field of the activity, then clears every one of those fields on unbind. The
 * binding holds the activity in target until unbind, which may run only once.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each of the ten lookups throws an exception naming the field if the id is missing from
    // source or the view is not of the expected type, so the layout must contain all of them.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'mTvRequire'", TextView.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvRequire = null;
    target.mTvAward = null;
    target.mTvDescribe = null;

    // Dropping target releases the activity and marks the binding as cleared.
    this.target = null;
  }
}
