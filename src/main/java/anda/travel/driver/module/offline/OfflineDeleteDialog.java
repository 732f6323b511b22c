/*
 * Shows a confirmation dialog as wide as the screen and as tall as the screen minus the status
 * bar. Its delete and cancel buttons both close the dialog first and then pass the tapped view to
 * the caller's listener, which tells the two buttons apart by view id.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.utils.DisplayUtil;
import anda.travel.view.dialog.ExSweetAlertDialog;

import android.content.Context;
import android.view.View;

/**
 * 删除离线对话框
 */

public class OfflineDeleteDialog extends ExSweetAlertDialog {

    public OfflineDeleteDialog(final Context context, View.OnClickListener listener) {
        super(context, R.layout.dialog_offline_delete);
        setWidth(DisplayUtil.getScreenWidth(context));
        setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context));
        setShowAnimation(R.anim.dialog_selecter_in);
        setHideAnimation(R.anim.dialog_selecter_out);
        findViewById(R.id.tv_delete).setOnClickListener(view -> {
            dismissFromButton();
            // A null listener is allowed; in that case the dialog simply closes.
            if (listener != null) {
                listener.onClick(view);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismissFromButton();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }
}
