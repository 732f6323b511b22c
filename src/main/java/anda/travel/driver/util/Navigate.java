package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.order.begin.OrderBeginActivity;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.vo.OrderVO;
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

    /** Opens the screen of an order given to the driver (its popup, with ORDER_UUID and ORDER_VO). */
    public static void goToOrder(Context context, OrderVO vo) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", vo.uuid);
        intent.putExtra("ORDER_VO", vo);
        context.startActivity(intent);
    }

    /** Opens the order's screen: its trip while under way, else its detail. */
    public static void openOrder(Context context, OrderVO vo) {
        openOrder(context, vo.uuid, vo);
    }

    /** Opens the trips: the main screen, whose third page lists them. */
    public static void openTrips(Context context) {
        openMain(context);
    }

    /** An order: the trip screen while it is under way (driving to the passenger up to arrival), else its detail. */
    public static void openOrder(Context context, String orderUuid, OrderVO orderVO) {
        if (orderVO != null && orderVO.mainStatus != null && orderVO.mainStatus == 20
                && orderVO.subStatus != null && orderVO.subStatus >= 20200 && orderVO.subStatus < 20500) {
            openOrderOngoing(context, orderUuid, orderVO);
            return;
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", orderVO);
        context.startActivity(intent);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO orderVO) {
        openOrderOngoing(context, orderUuid, orderVO, false);
    }

    /** The trip screen; justBegun: opened right after the driver set off. */
    public static void openOrderOngoing(Context context, String orderUuid, OrderVO orderVO, boolean justBegun) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", orderVO);
        intent.putExtra("IS_BEGIN", justBegun);
        context.startActivity(intent);
    }

    /** The pick-up screen of an order the driver just set off for. */
    public static void openOrderAfterBegin(Context context, String orderUuid, OrderVO orderVO, boolean justBegun) {
        Intent intent = new Intent(context, OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", orderVO);
        intent.putExtra("IS_BEGIN", justBegun);
        context.startActivity(intent);
    }

    /** Back to the trip screen of an order under way (e.g. after leaving the fare entry). */
    public static void resumeOrder(Context context, String orderUuid, OrderVO orderVO) {
        openOrderOngoing(context, orderUuid, orderVO, false);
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
