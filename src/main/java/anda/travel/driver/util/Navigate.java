package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.help.problem.ProblemActivity;
import anda.travel.driver.module.main.mine.rule.ProtocolRuleActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import anda.travel.driver.module.vo.FaqVO;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens.
 */
public class Navigate {

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    // ---- the mine page's screens (wallet, statistics, evaluations, help, settings) ----

    public static void openWallet(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    public static void openWithdrawal(Context context) {
        context.startActivity(new Intent(context, WithdrawalActivity.class));
    }

    public static void openBill(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    public static void openWithdrawalRecord(Context context) {
        context.startActivity(new Intent(context, WithdrawaleRecordActivity.class));
    }

    /** The withdrawal rules. */
    public static void openSpecification(Context context) {
        context.startActivity(new Intent(context, RulesActivity.class));
    }

    /** What the withdrawable amount is: the withdrawal rules. */
    public static void openWithdrawableAmount(Context context) {
        openSpecification(context);
    }

    /** After a withdrawal was sent: the records, where it now shows. */
    public static void openWithdrawalSuccess(Context context) {
        openWithdrawalRecord(context);
    }

    public static void openWithdrawalDetail(Context context, String cashUuid) {
        WithdrawDetailsActivity.start(context, cashUuid);
    }

    public static void openFaq(Context context, FaqVO faq) {
        ProblemActivity.start(context, faq);
    }

    public static void openEvaluation(Context context) {
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }

    public static void openAssessmentStatistical(Context context) {
        context.startActivity(new Intent(context, AssessmentStatisticalActivity.class));
    }

    public static void openHelpCenter(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    public static void openSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openProtocolRule(Context context) {
        context.startActivity(new Intent(context, ProtocolRuleActivity.class));
    }
}
