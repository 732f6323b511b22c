/*
 * Binds views from a layout root into SelectCarActivity fields and routes clicks on the belong
 * text and the submit button to the activity's onViewClicked. The constructor looks up each
 * required view by id and fails if it is absent or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears every bound field and listener, and it
 * may run only once.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.HeadView;
import anda.travel.view.TextViewPlus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View btnSubmitView;

  private View tvBelongView;

  @UiThread
  public SelectCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // A single lookup serves both the field cast and the click listener. The description names
    // both uses for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_belong, "field 'mTvBelong' and method 'onViewClicked'");
    target.mTvBelong = Utils.castView(view, R.id.tv_belong, "field 'mTvBelong'", TextViewPlus.class);
    tvBelongView = view;
    // Clicks on both views go through the same onViewClicked, so the activity tells them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvBelong = null;
    target.mEdInput = null;
    target.mBtnSubmit = null;

    tvBelongView.setOnClickListener(null);
    tvBelongView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
