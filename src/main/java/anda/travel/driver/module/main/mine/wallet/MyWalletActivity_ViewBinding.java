/*
 * Connects MyWalletActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it where a type is needed, and routes
 * clicks on five views to target.onClick through debouncing listeners. Views that carry a listener
 * are also kept in private fields so that unbind can detach the listeners later. unbind clears the
 * activity's fields and listeners, and it may run only once.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View viewImgHeadLeft;

  private View viewRlSpecification;

  private View viewBtnWithdrawal;

  private View viewRlWithdrawalRecord;

  private View viewRlBill;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The lookup and the cast are two steps here because the same view both fills a field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    viewBtnWithdrawal = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a rapid double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = view;
    viewRlBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'rl_withdrawal_record' and method 'onClick'");
    target.rl_withdrawal_record = view;
    viewRlWithdrawalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'rl_specification' and method 'onClick'");
    target.rl_specification = view;
    viewRlSpecification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvWalletTag = Utils.findRequiredViewAsType(source, R.id.tv_wallet_tag, "field 'mTvWalletTag'", TextView.class);
    // The back icon has no field in the activity, only a click handler, so this reference is kept
    // solely for unbinding.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    viewImgHeadLeft = view;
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
    // A second unbind throws, because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_refresh_layout = null;
    target.tv_balance = null;
    target.btn_withdrawal = null;
    target.rl_bill = null;
    target.rl_withdrawal_record = null;
    target.rl_specification = null;
    target.mTvNotice = null;
    target.mTvWalletTag = null;

    // Removing the listeners stops these views from referencing the activity through the anonymous
    // listeners.
    viewBtnWithdrawal.setOnClickListener(null);
    viewBtnWithdrawal = null;
    viewRlBill.setOnClickListener(null);
    viewRlBill = null;
    viewRlWithdrawalRecord.setOnClickListener(null);
    viewRlWithdrawalRecord = null;
    viewRlSpecification.setOnClickListener(null);
    viewRlSpecification = null;
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;

    this.target = null;
  }
}
