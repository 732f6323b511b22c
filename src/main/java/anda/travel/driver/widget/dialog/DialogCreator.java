package anda.travel.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Makes the app's dialogs.
 */
public class DialogCreator {
    /**
     * A message with a confirm button, and a cancel button when cancelable; the dialog can only be
     * left through its buttons when not cancelable.
     */
    public static Dialog createDefaultDialog(Context context, String message, boolean cancelable,
                                             OnDefaultListener listener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(message)
                .setConfirmText("确定")
                .setConfirmClickListener(d -> {
                    d.dismiss();
                    listener.onConfirm();
                });
        if (cancelable) {
            dialog.setCancelText("取消").setCancelClickListener(d -> {
                d.dismiss();
                listener.onCancel();
            });
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
