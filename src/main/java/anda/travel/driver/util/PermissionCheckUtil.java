/*
 * Checks whether the fine-location app-op is set to ignored, and shows a dialog saying orders
 * cannot be taken without it. On confirm, it opens this app's system settings page with
 * startActivityForResult and REQUEST_CODE_SETTINGS, so the caller's onActivityResult can check
 * again on return.
 */
package anda.travel.driver.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class PermissionCheckUtil {

    /**
     * The request code the calling activity receives in onActivityResult when the settings screen
     * closes.
     */
    public static final int REQUEST_CODE_SETTINGS = 1000;

    /**
     * 判断定位权限是否已被禁用
     */
    public static boolean isFineLocationDenied(Context context) {
        // Below API 19 this is always false; otherwise only MODE_IGNORED counts as denied, and
        // every other mode reports not denied.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), context.getPackageName())
                == AppOpsManager.MODE_IGNORED;
    }

    /**
     * 提示请开启定位权限
     */
    public static void showLocationDisabledDialog(Context context) {
        new SweetAlertDialog(context, 3).setTitleText("定位权限已被禁用，将导致您无法正常接单，请开启！")
                                        .setCancelText("暂不开启")
                                        .setConfirmText("立即开启")
                                        .setCancelClickListener(dialog -> dialog.dismiss())
                                        .setConfirmClickListener(dialog -> {
                                            dialog.dismiss();
                                            // The dialog is dismissed before the settings screen
                                            // is opened.
                                            openAppSettings(context);
                                        })
                                        .show();
    }

    /**
     * 启动应用的设置中心
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }
}
