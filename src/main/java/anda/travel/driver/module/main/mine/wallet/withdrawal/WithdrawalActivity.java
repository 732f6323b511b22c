/*
 * Drives the withdrawal screen. It shows the driver's name and withdrawable balance once the
 * presenter delivers them. It lets the driver pick one of three payout types, a bank and a bank
 * city. It keeps a live "actually received" figure, which is the typed money minus the current
 * fee. Text watchers and the bank and city picker results re-check whether every required field is
 * filled and set the submit button to match. Pressing submit runs local checks on account, amount
 * and password in order, and only when all pass hands the values to the presenter, whose success
 * callback opens the success screen and closes this one.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.dagger.DaggerWithdrawalComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawal.dagger.WithdrawalModule;
import anda.travel.driver.module.order.address.CitiesActivity;
import anda.travel.driver.module.vo.WithdrawalVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {

    /**
     * Payout type codes kept in withdrawalType and sent unchanged as collectType; only TYPE_CARD
     * triggers the digit-and-length account check and reads its fee from the system config, while
     * the other two set the fee to 0.
     */
    static final int TYPE_CARD = 1;
    static final int TYPE_WEIXIN = 2;
    static final int TYPE_ZHIFUBAO = 3;
    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.rl_withdrawal_to_the_card)
    TextView mRlWithdrawalToTheCard;
    @BindView(R.id.rl_withdrawal_to_the_weixin)
    TextView mRlWithdrawalToTheWeixin;
    @BindView(R.id.rl_withdrawal_to_the_zhifubao)
    TextView mRlWithdrawalToTheZhifubao;
    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView tv_can_be_withdrawal_amount;
    @BindView(R.id.tv_the_actual_to_account)
    TextView tv_the_actual_to_account;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.et_withdrawal_account)
    EditText et_withdrawal_account;
    @BindView(R.id.et_withdrawal_money)
    EditText et_withdrawal_money;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bank_city)
    TextView mTvBankCity;
    @BindView(R.id.et_bank_detail)
    EditText mEtBankDetail;
    /**
     * Set by the component's inject call in onCreate, which must run before loadWithdrawalInfo
     * uses it.
     */
    @Inject
    WithdrawalPresenter presenter;
    /**
     * Shared by the preview and submit paths: onTextChanged and the type clicks store money minus
     * fee here, while logActivityInfo overwrites it with the gross parsed money before sending.
     */
    double amount;
    /**
     * Withdrawable balance from the latest showWithdrawalInfo; it stays 0 until that arrives, so
     * any positive amount fails the limit check before then.
     */
    double maxAmount;
    InputWatcher watcher;
    String account = "";
    /**
     * Starts equal to TYPE_CARD, and onCreate also performs a card click so the fee and selection
     * state agree with it.
     */
    int withdrawalType = 1;
    String password = "";
    /**
     * Fee subtracted in the preview and used as the minimum in the submit check; the starting 1 is
     * replaced by the configured cash fee during onCreate's card click.
     */
    double fee = 1;

    /**
     * Request codes that tell the bank picker's result apart from the city picker's in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_BANK = 10;
    private static final int REQUEST_CODE_CITY = 20;
    /**
     * Chosen bank location, null until the city picker returns; passed back to CitiesActivity when
     * it is reopened and sent with the request.
     */
    private String province;
    private String city;

    @Override
    public void refreshSubmitButton() {
        // The enabled state depends only on all five fields being non-empty; the account format
        // and amount rules are checked later, on submit.
        boolean inputComplete = isInputComplete();
        btn_withdrawal.setEnabled(inputComplete);
    }

    @Override
    public void initTextWatchers() {

        // One watcher serves three edit fields; the bank and city labels are set from picker
        // results, so onActivityResult refreshes the button for them instead.
        watcher = new InputWatcher();
        et_withdrawal_account.addTextChangedListener(watcher);
        et_withdrawal_money.addTextChangedListener(watcher);
        et_login_password.addTextChangedListener(watcher);
    }

    /**
     * 输入监听
     */
    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing a field disables the button at once; otherwise all fields are re-checked,
            // so typing a password while no bank is chosen still leaves the button disabled.
            if (s.length() > 0) {
                refreshSubmitButton();
            } else {
                btn_withdrawal.setEnabled(false);
            }
        }
    }

    @Override
    public void showWithdrawalInfo(WithdrawalVO withdrawalInfo) {
        tv_account_name.setText(TypeUtil.getString(withdrawalInfo.driverName));
        // maxAmount keeps the raw value even when negative, while the label shows 0 for any
        // non-positive balance.
        maxAmount = TypeUtil.getDouble(withdrawalInfo.canCashAmount);
        String amounts = NumberUtil.format(maxAmount <= 0 ? 0.0 : maxAmount);
        tv_can_be_withdrawal_amount.setText(getString(R.string.can_be_withdrawal_amount, amounts));
        // A stored bank card prefills the account field, which fires the watcher, and the cursor
        // is moved to the end of the text.
        if (!TextUtils.isEmpty(withdrawalInfo.bankcard)) {
            et_withdrawal_account.setText(withdrawalInfo.bankcard);
            Selection.setSelection(et_withdrawal_account.getEditableText(), et_withdrawal_account.getEditableText().length());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: account present,
     * card format for the card type only, money present, money positive, money within balance,
     * money above fee, password present.
     */
    public void logActivityInfo() {
        account = et_withdrawal_account.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getResources().getString(R.string.please_input_card_number));
            return;
        }
        if (withdrawalType == TYPE_CARD) {
            // Card numbers must be all digits and 16 or 19 long, so a 17-digit number or one
            // containing a space is rejected; other types accept any non-empty text.
            if (!isDigits(account) || (account.length() != 16 && account.length() != 19)) {
                showToast(getResources().getString(R.string.invalid_format));
                return;
            }
        }

        if (TextUtils.isEmpty(et_withdrawal_money.getText())) {
            showToast(getResources().getString(R.string.please_input_money));
            return;
        }
        // Unparseable text gives 0 here and is caught by the positivity check that follows.
        amount = parseMoney();
        if (amount <= 0) {
            showToast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }
        if (amount > maxAmount) {
            showToast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }

        // With a fee of 2, entering 2 is rejected while 2.01 passes; for the types with fee 0 this
        // repeats the positivity check.
        if (amount <= fee) {
            showToast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
            return;
        }


        password = et_login_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.for_security_please_enter_the_password));
            return;
        }

        String bank = mTvBank.getText().toString().trim();

        // The gross amount is sent; the fee is not subtracted here.
        presenter.requestWithdrawal(amount, account, withdrawalType, password, bank, province, city);
    }

    /**是否为数字**/
    public boolean isDigits(String str) {
        // The empty string also matches, but the account has already been checked as non-empty
        // before this is called.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /** Money field value; empty or unparseable text counts as 0. **/
    private double parseMoney() {
        String text = et_withdrawal_money.getText().toString();
        try {
            return Double.parseDouble(TextUtils.isEmpty(text) ? "0" : text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the bank and location as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BANK:
                    String bank = data.getStringExtra("BANK");
                    mTvBank.setText(bank);
                    refreshSubmitButton();
                    break;
                case REQUEST_CODE_CITY:
                    province = data.getStringExtra("PROVINCE");
                    city = data.getStringExtra("CITY");
                    String position;
                    // When the picker returns the same name for province and city it is shown
                    // once; otherwise the two are joined with no separator.
                    if (province.equals(city)) {
                        position = province;
                    } else {
                        position = province + city;
                    }
                    mTvBankCity.setText(position);
                    refreshSubmitButton();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_withdrawal, R.id.rl_withdrawal_to_the_card, R.id.rl_withdrawal_to_the_weixin,
            R.id.rl_withdrawal_to_the_zhifubao, R.id.rl_account_name, R.id.tv_bank, R.id.tv_bank_city
            ,R.id.tv_can_be_withdrawal_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdrawal:
                //申请提现
                logActivityInfo();
                break;
            // Each type click sets the type and its fee, then recomputes the preview from the
            // current money text; money 100 with a configured fee of 2 shows 98 for the card type
            // and 100 for the other two.
            case R.id.rl_withdrawal_to_the_card:
                withdrawalType = TYPE_CARD;
                fee = SysConfigUtils.getInstance().getCashFee();
                double money = parseMoney();
                amount = money - fee;

                showActualAmount(amount);
                // Selection flags are set so that only the chosen type row is selected.
                mRlWithdrawalToTheCard.setSelected(true);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;
            case R.id.rl_withdrawal_to_the_weixin:
                withdrawalType = TYPE_WEIXIN;
                fee = 0;
                money = parseMoney();
                amount = money - fee;
                showActualAmount(amount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(true);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;
            case R.id.rl_withdrawal_to_the_zhifubao:
                withdrawalType = TYPE_ZHIFUBAO;
                fee = 0;
                money = parseMoney();
                amount = money - fee;
                showActualAmount(amount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(true);
                break;
            case R.id.rl_account_name:
                showToast(getResources().getString(R.string.can_not_change));
                break;
            case R.id.tv_bank:
                SelectBankActivity.start(this, REQUEST_CODE_BANK);
                break;
            case R.id.tv_bank_city:
                // The current province and city, possibly null, go back to the picker.
                CitiesActivity.startWithCode(this, province, city, REQUEST_CODE_CITY);
                break;
            case R.id.tv_can_be_withdrawal_amount:
                Navigate.openWithdrawableAmount(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before injection and before any code below reads the fields.
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);

        DaggerWithdrawalComponent.builder().appComponent(Application.getAppComponent())
                .module(new WithdrawalModule(this))
                .build().inject(this);

        // The fee is turned into text by string concatenation, so a fee of 2 appears as "2.0" in
        // both the card label and the notice.
        double cashFee = SysConfigUtils.getInstance().getCashFee();
        mRlWithdrawalToTheCard.setText(getResources().getString(R.string.withdrawal_to_the_card,""+ cashFee));
        mTvNotice.setText(getResources().getString(R.string.to_ensure_the_safety_of_funds,""+ cashFee));

        // Watchers are attached before the card click and the info load, so the prefilled account
        // from showWithdrawalInfo updates the button state.
        initTextWatchers();
        tv_can_be_withdrawal_amount.setText(getString(R.string.can_be_withdrawal_amount, "0"));
        showActualAmount(0);
        onClick(mRlWithdrawalToTheCard);
        presenter.loadWithdrawalInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop the subscriptions it added in its load and withdrawal calls.
        presenter.unsubscribe();
    }


    /**
     * Live preview for the money field only; a parse failure counts as 0, so "." with a fee of 2
     * gives -2, which showActualAmount shows as 0.
     */
    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            amount = Double.parseDouble(
                    TextUtils.isEmpty(s.toString()) ? "0" : s.toString()
            ) - fee;
        } catch (Exception e) {
            amount = 0 - fee;
        }
        showActualAmount(amount);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onWithdrawalSuccess() {

        // Toasts, opens the success screen, then finishes so that going back does not return to
        // this form.
        showToast(getResources().getString(R.string.withdrawal_success_toast));
        Navigate.openWithdrawalSuccess(this);
        finish();
    }

    /**
     * 判断输入框中的信息是否填完整
     */
    @Override
    public boolean isInputComplete() {
        // Only emptiness is tested; the bank and city labels count as filled once they hold any
        // text.
        if (!TextUtils.isEmpty(et_withdrawal_account.getEditableText())
                && !TextUtils.isEmpty(mTvBank.getText())
                && !TextUtils.isEmpty(mTvBankCity.getText())
                && !TextUtils.isEmpty(et_withdrawal_money.getEditableText())
                && !TextUtils.isEmpty(et_login_password.getEditableText())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestError(int location, String msg) {
        showToast(msg);
    }

    @Override
    public void showActualAmount(double amounts) {
        // Any non-positive result shows "0"; other values are formatted by NumberUtil.format with
        // false as its second argument.
        String money = amounts <= 0 ? "0" : NumberUtil.format(amounts, false);
        tv_the_actual_to_account.setText(getString(R.string.the_actual_to_account, money));
    }
}
