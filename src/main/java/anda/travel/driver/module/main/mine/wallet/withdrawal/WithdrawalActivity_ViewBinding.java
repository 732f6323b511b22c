/*
 * Connects WithdrawalActivity's annotated fields and handlers to views found under a source view.
 * It looks up each required view by id, casts it to the declared type and stores it on the target.
 * It attaches click listeners that forward to target.onClick, plus one text watcher that forwards
 * to target.onTextChanged. Every view that received a listener is also kept here, so unbind can
 * detach exactly those. unbind may run only once: it nulls the target's view fields, removes each
 * listener and clears the target, so a second call throws.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null; the null check there relies on this.
     */
    protected T target;

    /**
     * Views that received a listener, kept so unbind can remove exactly those listeners; the
     * account-name row has no field on the target, so this is its only reference.
     */
    private View viewWithdrawalToTheCard;
    private View viewWithdrawalToTheWeixin;
    private View viewWithdrawalToTheZhifubao;
    private View viewCanBeWithdrawalAmount;
    private View viewWithdrawal;
    private View viewWithdrawalMoney;
    private TextWatcher viewWithdrawalMoneyTextWatcher;
    private View viewBank;
    private View viewBankCity;
    private View viewAccountName;

    @UiThread
    public WithdrawalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The header view is only bound, with no listener.
        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
        // findRequiredView followed by castView is used where the same view needs both a field and
        // a listener; the message names both for error reports.
        view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard' and method 'onClick'");
        target.mRlWithdrawalToTheCard = Utils.castView(view, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard'", TextView.class);
        viewWithdrawalToTheCard = view;
        // Every click forwarder calls the same target.onClick, which switches on the view id;
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin' and method 'onClick'");
        target.mRlWithdrawalToTheWeixin = Utils.castView(view, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin'", TextView.class);
        viewWithdrawalToTheWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao' and method 'onClick'");
        target.mRlWithdrawalToTheZhifubao = Utils.castView(view, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao'", TextView.class);
        viewWithdrawalToTheZhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The balance label is both a displayed field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount' and method 'onClick'");
        target.tv_can_be_withdrawal_amount = Utils.castView(view, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount'", TextView.class);
        viewCanBeWithdrawalAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_the_actual_to_account = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'tv_the_actual_to_account'", TextView.class);
        target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
        target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
        viewWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_withdrawal_account = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'et_withdrawal_account'", EditText.class);
        // The money field's watcher forwards only onTextChanged, with all four arguments; the
        // InputWatcher the activity adds later sits on the same field, so both run on each edit.
        view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'et_withdrawal_money' and method 'onTextChanged'");
        target.et_withdrawal_money = Utils.castView(view, R.id.et_withdrawal_money, "field 'et_withdrawal_money'", EditText.class);
        viewWithdrawalMoney = view;
        // Stored in a field because removeTextChangedListener needs this same instance in unbind.
        viewWithdrawalMoneyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewWithdrawalMoneyTextWatcher);
        target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onClick'");
        target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        viewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_city, "field 'mTvBankCity' and method 'onClick'");
        target.mTvBankCity = Utils.castView(view, R.id.tv_bank_city, "field 'mTvBankCity'", TextView.class);
        viewBankCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bank-detail and notice fields are bound with no listeners.
        target.mEtBankDetail = Utils.findRequiredViewAsType(source, R.id.et_bank_detail, "field 'mEtBankDetail'", EditText.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        // The account-name row is only a click target; no field receives it.
        view = Utils.findRequiredView(source, R.id.rl_account_name, "method 'onClick'");
        viewAccountName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading into a local lets one check both detect a repeated unbind and guard the clearing
        // below.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views after unbind.
        target.head_view = null;
        target.mRlWithdrawalToTheCard = null;
        target.mRlWithdrawalToTheWeixin = null;
        target.mRlWithdrawalToTheZhifubao = null;
        target.tv_can_be_withdrawal_amount = null;
        target.tv_the_actual_to_account = null;
        target.tv_account_name = null;
        target.btn_withdrawal = null;
        target.et_withdrawal_account = null;
        target.et_withdrawal_money = null;
        target.et_login_password = null;
        target.mTvBank = null;
        target.mTvBankCity = null;
        target.mEtBankDetail = null;
        target.mTvNotice = null;

        // Each listener is detached before its reference is dropped.
        viewWithdrawalToTheCard.setOnClickListener(null);
        viewWithdrawalToTheCard = null;
        viewWithdrawalToTheWeixin.setOnClickListener(null);
        viewWithdrawalToTheWeixin = null;
        viewWithdrawalToTheZhifubao.setOnClickListener(null);
        viewWithdrawalToTheZhifubao = null;
        viewCanBeWithdrawalAmount.setOnClickListener(null);
        viewCanBeWithdrawalAmount = null;
        viewWithdrawal.setOnClickListener(null);
        viewWithdrawal = null;
        ((TextView) viewWithdrawalMoney).removeTextChangedListener(viewWithdrawalMoneyTextWatcher);
        viewWithdrawalMoneyTextWatcher = null;
        viewWithdrawalMoney = null;
        viewBank.setOnClickListener(null);
        viewBank = null;
        viewBankCity.setOnClickListener(null);
        viewBankCity = null;
        viewAccountName.setOnClickListener(null);
        viewAccountName = null;


        // Marks the binding as cleared, so a later unbind hits the exception.
        this.target = null;
    }
}
