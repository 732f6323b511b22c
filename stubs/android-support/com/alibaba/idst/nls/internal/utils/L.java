/*
 * Stand-in for the Alibaba NLS log helper L (com.alibaba.idst.nls.internal.utils), which no
 * registry here serves: i writes to android.util.Log.
 */
package com.alibaba.idst.nls.internal.utils;

import android.util.Log;

public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
