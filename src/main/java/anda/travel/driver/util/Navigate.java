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
}
