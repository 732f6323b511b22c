/*
 * Stand-in for the Tencent IM demo module's Util (com.tencent.qcloud.tlslibrary.helper), which no
 * registry here serves: showToast shows a short Android toast.
 */
package com.tencent.qcloud.tlslibrary.helper;

import android.content.Context;
import android.widget.Toast;

public class Util {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
