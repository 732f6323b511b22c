/*
 * Shows a notice about offline map resources for a city by filling the city name into a string
 * template. Clicks on any of its three buttons go to one listener, and show() then widens the
 * window to 70% of the screen.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.utils.DisplayUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 离线资源下载 Dialog
 */
public class OfflineHomeDialog extends Dialog {

    public OfflineHomeDialog(Context context, String cityName, View.OnClickListener clickListener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_offline_home);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        // A null city name falls back to the literal placeholder 当前城市.
        String content = context.getString(R.string.offline_home_notice_content, cityName == null ? "当前城市" : cityName);
        contentView.setText(content);
        // All three buttons share one listener, which must tell them apart by the clicked view's
        // id. With a null listener the buttons do nothing.
        findViewById(R.id.tv1).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        findViewById(R.id.tv2).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        findViewById(R.id.tv3).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Applied after super.show(). Example: a 1080 px wide screen gives a width of 756 px.
        params.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.7);
        getWindow().setAttributes(params);
    }
}
