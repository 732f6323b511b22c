/*
 * Drives the wallet screens from the inherited host activity against the fake server: the balance,
 * the bill and rule lists, the withdrawal form with its bank and city pickers, the withdrawal
 * records and their details, and the form's checks. Screens opened for a result never run for
 * real. The test builds the bank list from the recorded request and hands its result back with
 * receiveResult, and it answers the city request with a made-up intent. A withdrawal changes the
 * server's balance, so the new amount is read from freshly built screens. One test logs in a
 * second account through UserRepository to see the dependent driver's wallet.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.refreshview.ExRefreshView;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet from the mine page's row: balance, bills, rules, and a withdrawal to a chosen bank
 * that lowers the balance and shows in the records; a dependent driver's wallet shows total income, without
 * withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends MineScreenTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndOpensBillsAndRules() throws Exception {
        Navigate.openWallet(host);
        MyWalletActivity wallet = opened(host, MyWalletActivity.class);
        // Waits for the balance to load, then checks the balance label and that the withdrawal
        // button is enabled for this driver.
        assertTrue(waitFor(() -> text(wallet, R.id.tv_balance).equals("326.50")));
        assertEquals("余额", text(wallet, R.id.tv_wallet_tag));
        assertTrue(wallet.findViewById(R.id.btn_withdrawal).isEnabled());

        wallet.findViewById(R.id.rl_bill).performClick();
        BillActivity bill = opened(wallet, BillActivity.class);
        RecyclerView bills = bill.findViewById(R.id.recycler_view);
        // The bill list loads on its own, so the test waits for both items rather than reading the
        // count once.
        assertTrue(waitFor(() -> bills.getAdapter().getItemCount() == 2));

        releaseClicks();
        wallet.findViewById(R.id.rl_specification).performClick();
        RulesActivity rules = opened(wallet, RulesActivity.class);
        RecyclerView list = rules.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // A RecyclerView lays out nothing without a layout manager, so its presence is checked
        // along with the item count.
        assertTrue(list.getLayoutManager() != null);
    }

    @Test
    public void aDependentDriversWalletShowsTotalIncomeWithoutWithdrawal() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", "13800138001");
        params.put("password", "123456");
        // toBlocking().first() holds the test until the login emits, so the account has changed
        // before the wallet opens; the label and the hidden views are then checked without
        // waiting.
        Application.getAppComponent().getUserRepository().reqLogin(params).toBlocking().first();
        Navigate.openWallet(host);
        MyWalletActivity wallet = opened(host, MyWalletActivity.class);
        assertEquals("总收入", text(wallet, R.id.tv_wallet_tag));
        assertEquals(View.GONE, wallet.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_withdrawal_record).getVisibility());
    }

    @Test
    public void withdrawalToChosenBankLowersBalanceAndShowsInRecords() throws Exception {
        Navigate.openWithdrawal(host);
        WithdrawalActivity withdrawal = opened(host, WithdrawalActivity.class);
        // The form shows the amount without a trailing zero, so contains looks for 326.5 where the
        // wallet shows 326.50.
        assertTrue(waitFor(() -> text(withdrawal, R.id.tv_can_be_withdrawal_amount).contains("326.5")));

        // the bank comes from the bank list
        withdrawal.findViewById(R.id.tv_bank).performClick();
        // A click that opens a screen for a result is recorded together with its request; that
        // request must name the bank list.
        Intent bankRequest = shadowOf(withdrawal).getNextStartedActivityForResult().intent;
        assertEquals(SelectBankActivity.class.getName(), bankRequest.getComponent().getClassName());
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, bankRequest).setup().get();
        RecyclerView bankList = banks.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> bankList.getAdapter().getItemCount() == 3)); // header + 2 banks
        // Measured and laid out by hand so that view holders exist; without a layout pass
        // findViewHolderForAdapterPosition returns null. Position 1 is the first bank, because
        // position 0 is the header.
        bankList.measure(0, 0);
        bankList.layout(0, 0, 720, 1280);
        bankList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item).performClick();
        // Choosing a bank must set a result and finish the list; that result intent is then
        // delivered to the form as Android would return it.
        assertTrue(banks.isFinishing());
        shadowOf(withdrawal).receiveResult(bankRequest, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(withdrawal, R.id.tv_bank));

        // the city comes from the city picker's answer
        Intent city = new Intent().putExtra("PROVINCE", "上海市").putExtra("CITY", "上海市");
        // The picker is clicked only so that its request exists; the answer is the intent built
        // above, with both province and city set, and the form must show the city.
        withdrawal.findViewById(R.id.tv_bank_city).performClick();
        shadowOf(withdrawal).receiveResult(shadowOf(withdrawal).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, city);
        assertEquals("上海市", text(withdrawal, R.id.tv_bank_city));

        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("6222000011112222");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).setText("100");
        ((EditText) withdrawal.findViewById(R.id.et_login_password)).setText(server.state("password"));
        // With account, amount, password, bank and city all filled, submit must be enabled; the
        // password is read from the server's state so that it matches.
        assertTrue(withdrawal.findViewById(R.id.btn_withdrawal).isEnabled());
        releaseClicks();
        withdrawal.findViewById(R.id.btn_withdrawal).performClick();
        // A successful withdrawal finishes the form with the success toast and starts the record
        // list from it.
        assertTrue(waitFor(withdrawal::isFinishing));
        assertEquals(withdrawal.getString(R.string.withdrawal_success_toast), ShadowToast.getTextOfLatestToast());

        WithdrawaleRecordActivity records = opened(withdrawal, WithdrawaleRecordActivity.class);
        ExRefreshView refresh = records.findViewById(R.id.ex_refresh_view);
        // At least two rows are expected once the new record has loaded. After the same manual
        // layout pass, the holder at position 1 must be the new withdrawal, because its details
        // show 100.00 and the card number entered.
        assertTrue(waitFor(() -> refresh.getRecyclerView().getAdapter().getItemCount() >= 2));
        refresh.getRecyclerView().measure(0, 0);
        refresh.getRecyclerView().layout(0, 0, 720, 1280);
        refresh.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        WithdrawDetailsActivity details = opened(records, WithdrawDetailsActivity.class);
        assertTrue(waitFor(() -> text(details, R.id.tv_money).equals("100.00元")));
        assertEquals("6222000011112222", text(details, R.id.tv_card));

        // the new balance: what the withdrawal form can now take
        WithdrawalActivity again = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // 326.50 less the 100 withdrawn gives 226.5 on the form and 226.50 in the wallet.
        assertTrue(waitFor(() -> text(again, R.id.tv_can_be_withdrawal_amount).contains("226.5")));
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertTrue(waitFor(() -> text(wallet, R.id.tv_balance).equals("226.50")));
    }

    @Test
    public void emptyAmountShowsTheCodesMessage() {
        Navigate.openWithdrawal(host);
        WithdrawalActivity withdrawal = opened(host, WithdrawalActivity.class);
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("6222000011112222");
        // logActivityInfo runs with an account number but no amount; the toast is read at once,
        // with no wait, and must be the please-input-money string from the resources.
        withdrawal.logActivityInfo();
        assertEquals(withdrawal.getString(R.string.please_input_money), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoneDecimalPointAsAmountShowsTheAboveZeroMessage() {
        Navigate.openWithdrawal(host);
        WithdrawalActivity withdrawal = opened(host, WithdrawalActivity.class);
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("6222000011112222");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).setText(".");
        // A lone decimal point is not an empty field, so the message here is the amount-above-zero
        // string, not the please-input-money one.
        withdrawal.logActivityInfo();
        assertEquals(withdrawal.getString(R.string.withdrawal_amount_more_than_zero), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndKeepsBalance() throws Exception {
        Navigate.openWithdrawal(host);
        WithdrawalActivity withdrawal = opened(host, WithdrawalActivity.class);
        // The amount counts as loaded once its text differs from the resource text for 0; that
        // loaded text is kept so it can be compared later.
        String zero = withdrawal.getString(R.string.can_be_withdrawal_amount, "0");
        assertTrue(waitFor(() -> !text(withdrawal, R.id.tv_can_be_withdrawal_amount).equals(zero)));
        String before = text(withdrawal, R.id.tv_can_be_withdrawal_amount);
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("6222000011112222");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).setText("50");
        ((EditText) withdrawal.findViewById(R.id.et_login_password)).setText("000000");
        withdrawal.logActivityInfo();
        // The wrong password's message is waited for as a toast, and the form must stay open.
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!withdrawal.isFinishing());
        // A newly built form must show the same amount as before, so the failed request left the
        // balance unchanged.
        WithdrawalActivity again = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        assertTrue(waitFor(() -> text(again, R.id.tv_can_be_withdrawal_amount).equals(before)));
    }
}
