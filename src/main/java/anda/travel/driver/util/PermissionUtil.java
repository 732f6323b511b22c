/*
 * Runs a runtime-permission flow per PermissionTool. requestPermissions asks only for permissions
 * not yet granted, or reports success at once. onRequestPermissionsResult turns the system answer
 * into onGranted or a dialog, and after a trip to settings onActivityResult checks the same
 * permissions again. The last requested list, kept in requestedPermissions, links these steps, so
 * the activity must pass both result callbacks to the same tool instance.
 */
package anda.travel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具
 */
public class PermissionUtil {

    /**
     * Kept apart from the settings code so the two result callbacks can tell their own requests
     * from each other.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1026;
    private static final int REQUEST_CODE_APP_SETTINGS = 1028;
    private static final String PACKAGE_URI_PREFIX = "package:";

    public static PermissionTool createPermissionTool(PermissionListener listener) {
        return new PermissionTool(listener);
    }

    /**
     * Holds one listener and the list from the last system request.
     */
    public static class PermissionTool {

        private PermissionTool(PermissionListener listener) {
            this.listener = listener;
        }

        private PermissionListener listener;
        /**
         * Set only when a system request is made, and read by the settings recheck; it stays null
         * if every permission was already granted.
         */
        private String[] requestedPermissions;

        public void requestPermissions(Activity activity, String... permissions) {
            List<String> needPermissions = new ArrayList<>();
            // Granted permissions are left out: asking for camera and location with camera granted
            // requests only location.
            for (String permission : permissions) {
                if (isPermissionDenied(activity, permission)) {
                    needPermissions.add(permission);
                }
            }
            if (needPermissions.size() > 0) {
                requestedPermissions = new String[needPermissions.size()];
                needPermissions.toArray(requestedPermissions);
                ActivityCompat.requestPermissions(activity, requestedPermissions, REQUEST_CODE_PERMISSIONS);
            } else {
                // Everything is already granted, so the listener fires at once with no dialog and
                // no system callback.
                listener.onGranted();
            }
        }

        /**
         * Must receive the activity's onRequestPermissionsResult. Other request codes are ignored.
         * An empty grantResults leaves granted false and is not reported as granted.
         */
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE_PERMISSIONS) {
                boolean granted = grantResults.length > 0;
                List<String> denies = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        // permissions and grantResults are parallel arrays, so index i names the
                        // permission that was refused.
                        denies.add(permissions[i]);
                    }
                }
                if (granted) {
                    listener.onGranted();
                } else {
                    // On denial the listener is not told yet; it hears only after the user picks a
                    // button.
                    new SweetAlertDialog(activity, 0)
                            .setTitleText("权限获取失败")
                            .setContentText("没有权限可能导致部分功能无法使用，是否前往设置？")
                            .setCancelText("取消")
                            .setCancelClickListener(dialog -> {
                                dialog.dismissWithAnimation();
                                // Cancel reports the names refused in this system result.
                                listener.onDenied(denies.toArray(new String[denies.size()]));
                            })
                            .setConfirmText("设置")
                            .setConfirmClickListener(dialog -> {
                                dialog.dismissWithAnimation();
                                // Choosing settings calls no listener now; the outcome arrives
                                // through onActivityResult after the user returns.
                                openAppSettings(activity);
                            })
                            .show();
                }
            }
        }

        private void openAppSettings(Activity activity) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                       Uri.parse(PACKAGE_URI_PREFIX + activity.getPackageName()));
            // The private settings code is what lets onActivityResult recognize this return.
            activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
        }

        /**
         * Must receive the activity's onActivityResult. Other request codes are ignored.
         */
        public void onActivityResult(Activity activity, int requestCode, int resultCode) {
            if (requestCode != REQUEST_CODE_APP_SETTINGS) {
                return;
            }
            // resultCode is not used; instead each permission's current state is queried.
            List<String> denies = new ArrayList<>();
            if (requestCode == REQUEST_CODE_APP_SETTINGS) {
                // Every permission from the last request is checked again: if {A, B} were
                // requested and only A was enabled in settings, the result is onDenied(B).
                for (int i = 0; i < requestedPermissions.length; i++) {
                    if (isPermissionDenied(activity, requestedPermissions[i])) {
                        denies.add(requestedPermissions[i]);
                    }
                }
            }
            if (denies.size() > 0) {
                listener.onDenied(denies.toArray(new String[denies.size()]));
            } else {
                listener.onGranted();
            }
        }
    }

    /**
     * 判断是否未授权
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, so this is
        // true exactly when the permission is not held.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public interface PermissionListener {
        void onGranted();

        /**
         * Receives the names of the permissions that are still denied.
         */
        void onDenied(String... permissions);
    }
}
