/*
 * Base activity giving its subclasses three shared services: a runtime-permission flow, a delayed
 * loading dialog, and small view and toast helpers. requestPermissions collects the ungranted
 * permissions into pendingPermissions and stores the callback and message.
 * onRequestPermissionsResult then either runs the callback or offers the app settings page, and
 * onActivityResult re-checks the same pending list when the user returns. showLoading posts one
 * shared Runnable through a lazily created Handler, and both dismissLoading and onDestroy remove
 * that post. Because these callbacks share the fields, each new permission request replaces the
 * previous request's list, callback and message.
 */
package anda.travel.base;

import anda.travel.utils.ToastUtil;
import anda.travel.view.dialog.ExSweetAlertDialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public abstract class LibBaseActivity extends AppCompatActivity {
    /**
     * Request codes tie each result back to where it came from. This one is checked in
     * onRequestPermissionsResult and SETTINGS_REQUEST_CODE is checked in onActivityResult, so
     * results with any other code pass through untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private static final String PACKAGE_URI_PREFIX = "package:";
    private static final int SETTINGS_REQUEST_CODE = 1027;

    // region [Private Field]
    private List<String> pendingPermissions = null;
    private String permissionMessage;
    private Action0 permissionCallback;
    /**
     * Read by showLoadingTask when it runs, not when it is posted, so when two showLoading calls
     * overlap, the later cancelable flag wins.
     */
    private boolean loadingCancelable;
    /**
     * Created on the first showLoading call. Its no-argument constructor binds it to that thread's
     * Looper, so the task runs on the thread that first asked for loading.
     */
    private Handler handler;
    private SweetAlertDialog loadingDialog;

    /**
     * Time of the previous isFastClick call in milliseconds. It starts at 0, so the first call is
     * never a fast click.
     */
    private long lastClickTime;

    /**
     * Builds the dialog on its first run and reuses it afterwards; dismissLoading only hides it,
     * and only onDestroy drops the instance.
     */
    private Runnable showLoadingTask = new Runnable() {
        @Override public void run() {
            if (loadingDialog == null) {
                loadingDialog = new SweetAlertDialog(LibBaseActivity.this, 5);
                loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
                loadingDialog.setTitleText("");
            }
            loadingDialog.setCancelable(loadingCancelable);
            loadingDialog.show();

        }
    };

    // endregion

    // region [Life Cycle]
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removing the queued task first stops a delayed showLoading from showing a dialog on a
     * destroyed activity; the dialog is then dismissed and its reference cleared.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(showLoadingTask);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // endregion

    // region [Request Permission]

    /**
     * 请求权限(说明文案由资源文件提供）
     *
     * @param permissions 权限名
     * @param callback    回调
     * @param message     说明文案的资源ID
     */
    public void requestPermissionsRes(String[] permissions, Action0 callback, @StringRes int message) {
        requestPermissions(permissions, callback, getResources().getString(message));
    }

    /**
     * 注意：本方法中的如果有未授权的权限在settings关闭页面回来后，回调方法中只会返回回到应用时仍未授权的权限。如果以前拒绝过，这时又授权了，则不会在回时中返回。
     */
    public void requestPermissions(String[] permissions, Action0 callback, String message) {
        //将没有获取的权限放到pendingPermissions里
        pendingPermissions = null;
        // Only permissions not yet granted are kept. The list stays null rather than empty when
        // every permission is granted, and that null is what the next check tests.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(LibBaseActivity.this, p) != PackageManager.PERMISSION_GRANTED) {
                if (pendingPermissions == null) {
                    pendingPermissions = new ArrayList<>();
                }
                pendingPermissions.add(p);
            }
        }
        //如果已经获取了所有权限，直接回调
        if (pendingPermissions == null) {
            // Runs synchronously and stores nothing; pendingPermissions stays null, so a later
            // return from settings does nothing.
            callback.call();
            return;
        }
        //是否需要首先打一个说明：以前曾拒绝过,但没有选择“不再询问”
        boolean shouldRationale = false;
        for (String p : pendingPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                shouldRationale = true;
                break;
            }
        }
        // Stored before either branch because the result arrives later in
        // onRequestPermissionsResult or onActivityResult, and both read these fields.
        permissionCallback = callback;
        permissionMessage = message;
        if (shouldRationale) {
            new ExSweetAlertDialog(LibBaseActivity.this, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE)
                    .setTitleText("权限申请")
                    .setContentText(message)
                    .setConfirmClickListener(dialog -> {
                        ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                        dialog.dismissFromButton();
                    })
                    .show();
        } else {
            //有两种情况会进入此流程：
            //1.第一次申请
            //2.之前拒绝并选择了“不再询问”的权限。
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * 从settings回来后，仍有未授权权限时的回调
     *
     * @param permissions 未获取的权限。
     */
    protected void onPermissionsReturned(String[] permissions) {
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Starting from grantResults.length > 0 treats an empty result, as from an interrupted
            // request, as a failure. Example: [GRANTED, DENIED] ends false and shows the settings
            // dialog.
            boolean isAllGranted = grantResults.length > 0;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                permissionCallback.call();
            } else {
                //询问是否跳转到设置。
                new ExSweetAlertDialog(LibBaseActivity.this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                        .setTitleText("权限申请失败")
                        .setContentText(permissionMessage + "\n"
                                + "是否前往设置？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(dialog -> {
                            openAppSettings();
                            dialog.dismissFromButton();
                        })
                        .setCancelClickListener(dialog -> {
                            dialog.dismissFromButton();
                        })
                        .show();
            }
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own details page; startActivityForResult is what
        // makes onActivityResult fire on return.
        Uri uri = Uri.parse(PACKAGE_URI_PREFIX + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not used; the outcome is read from the current permission state
        // instead.
        if (requestCode == SETTINGS_REQUEST_CODE && pendingPermissions != null && permissionCallback != null) {
            //从系统设置回来：
            List<String> pending = new ArrayList<>();
            for (String p : pendingPermissions) {
                // Only permissions from the last request are re-checked. Example: pending [A, B]
                // and the user enables only A, so onPermissionsReturned receives [B] and the
                // callback does not run.
                if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_DENIED) {
                    pending.add(p);
                }
            }
            if (pending.size() > 0) {
                onPermissionsReturned(pending.toArray(new String[pending.size()]));
            } else {
                //所有权限都开启了， 执行后续操作。
                permissionCallback.call();
            }
        }
    }

    // endregion

    // region [Fragment Control]

    protected void replaceFragment(@IdRes int id, Fragment fragment) {
        // commit() schedules the transaction asynchronously, so the fragment is not yet attached
        // when this method returns.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(id, fragment);
        fm.commit();
    }

    protected void addFragment(@IdRes int id, Fragment fragment) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(id, fragment);
        fm.commit();
    }
    // endregion

    // region [Loading control]

    public void showLoadingDelayed(boolean cancelable) {
        // With a 400 ms delay, a dismissLoading inside that window cancels the post, so short
        // requests never flash a dialog.
        showLoading(cancelable, 400);
    }

    public void showLoadingNow(boolean cancelable) {
        showLoading(cancelable, 0);
    }

    public void showLoading(boolean cancelable, long delay) {
        this.loadingCancelable = cancelable;
        if (handler == null) {
            handler = new Handler();
        }
        // Each call posts another copy of the same Runnable; removeCallbacks in dismissLoading
        // removes every queued copy at once.
        handler.postDelayed(showLoadingTask, delay);
    }

    public void dismissLoading() {
        if (handler != null) {
            handler.removeCallbacks(showLoadingTask);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // endregion

    // region [Utils]

    /**
     * 判断是否快速点击
     */
    public boolean isFastClick() {
        boolean flag = true;
        long nowTime = System.currentTimeMillis();
        long timeD = nowTime - lastClickTime;
        // Math.abs also treats a clock set back by more than 400 ms as slow. Example: calls at
        // 1000 and 1300 differ by 300, a fast click; a later call at 1800 differs by 500, not
        // fast.
        if (Math.abs(timeD) > 400) {
            flag = false;
        }
        // Updated on every call, fast ones included, so steady tapping with gaps of 400 ms or less
        // keeps reporting fast clicks.
        lastClickTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * 设置view为可见（VISBILE）
     *
     * @param views View
     */
    public void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showToast(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    /**
     * 获取dialog
     *
     * @return SweetAlertDialog
     */
    public SweetAlertDialog getDialog() {
        // Null until the first loading task has run, and null again after onDestroy.
        return loadingDialog;
    }

    /**
     * 显示Toast (资源文件）
     *
     * @param resId 资源ID
     */
    public void showToastRes(int resId) {
        ToastUtil.getInstance().showToastRes(resId);
    }

    /**
     * 设置view不可见（INVISIBLE）
     *
     * @param views View
     */
    public void setInvisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置view不可见（GONE）
     *
     * @param views View
     */
    public void setGone(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.GONE);
        }
    }

    // endregion
}
