package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.order.begin.OrderBeginActivity;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.vo.OrderVO;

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

    /** Opens the wallet. */
    public static void openWallet(Context context) {
        start(context, byName(context, "main.mine.wallet.MyWalletActivity"));
    }

    /** Opens the trips: the main screen, whose third page lists them. */
    public static void openTrips(Context context) {
        openMain(context);
    }

    // screens of other areas are named, so they open once they are in the app
    private static Intent byName(Context context, String name) {
        return new Intent().setClassName(context, "anda.travel.driver.module." + name);
    }

    private static void start(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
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
}
