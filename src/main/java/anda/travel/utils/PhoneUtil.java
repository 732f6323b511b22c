/*
 * Opens the dialer prefilled with the number through an ACTION_DIAL intent. call and callPhone do
 * the same, so none of them places the call itself.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls: dial opens the dialer with the number.
 */
public class PhoneUtil {
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }
}
