package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;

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
}
