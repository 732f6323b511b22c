/*
 * Renders offline map cities in one list split into two sections. The first downloadingCount rows
 * show size, a progress bar and a percentage, and the remaining rows show a finished or update
 * label. updateData sets the split index and the rows together, so convert can pick each row's
 * section by comparing its position with the count. The list must therefore be ordered with the
 * in-progress cities first.
 */
package anda.travel.driver.module.offline;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.utils.SizeUtils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadAdapter extends SuperAdapter<OfflineMapCity> {

    /**
     * Number of leading rows in the in-progress section; 0 puts every row in the finished section.
     */
    private int downloadingCount;

    public OfflineDownloadAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_download);
    }

    public int getDownloadingCount() {
        return downloadingCount;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, final int position, final OfflineMapCity model) {
        holder.setText(R.id.tv_name, model.getCity());

        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        TextView tvStatus = holder.getView(R.id.tv_status);
        String statusString = "";
        int colorId;
        // Only the first row of each section shows a tag header. Example: with downloadingCount 2
        // and four cities, rows 0 and 2 show tags and rows 1 and 3 hide them.
        if (position < downloadingCount) {
            if (position == 0) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_ing);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_size, SizeUtils.formatFileSize(model.getSize()));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // State 1 is drawn as complete (100) whatever completion code the city reports.
            int complete = model.getState() == 1 ? 100 : model.getcompleteCode();
            progressBar.setProgress(complete);
            // States 0, 1 and 2 show a plain percentage in blue. Any other state in this section
            // gets a prefix label and the accent color; for example, a code of 45 shows the prefix
            // followed by "45%".
            if (model.getState() == 0 || model.getState() == 1 || model.getState() == 2) {
                statusString = complete + "%";
                colorId = R.color.main_blue;
            } else {
                statusString = "已暂停 " + complete + "%";
                colorId = R.color.accent_color;
            }
        } else {
            if (position == downloadingCount) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_complete);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_size, "");
            progressBar.setVisibility(View.GONE);
            // State 7 gets its own label; every other finished row shares one label and the
            // primary text color.
            if (model.getState() == 7) {
                statusString = "更新";
            } else {
                statusString = "完成";
            }
            colorId = R.color.text_primary;
        }
        tvStatus.setText(statusString);
        tvStatus.setTextColor(getContext().getResources().getColor(colorId));
    }

    /**
     * Setting the count before replaceAll ensures that rows drawn from the new list use the new
     * split.
     */
    public void updateData(List<OfflineMapCity> list, int downloadingCount) {
        this.downloadingCount = downloadingCount;
        replaceAll(list);
    }
}
