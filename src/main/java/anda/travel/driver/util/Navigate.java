package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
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

    /** Opens the order's detail screen. */
    public static void openOrder(Context context, OrderVO vo) {
        Intent intent = byName(context, "order.detail.OrderDetailActivity");
        intent.putExtra("ORDER_UUID", vo.uuid);
        intent.putExtra("ORDER_VO", vo);
        start(context, intent);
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
}
