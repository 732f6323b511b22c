/*
 * Binds open-city entries to list rows. Each row shows the city name, a size label that is
 * prefixed and selected for downloaded cities, and an optional section header. In search mode only
 * the first row gets the search header; otherwise a header appears wherever isCurrent changes
 * between neighbouring rows.
 */
package anda.travel.driver.module.offline;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.OpenCityEntity;
import anda.travel.utils.SizeUtils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OfflineListAdapter extends SuperAdapter<OpenCityEntity> {

    /**
     * updateList sets this before it replaces the items, so convert always reads the mode that
     * matches the current items.
     */
    boolean isSearching;

    public OfflineListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_list);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, OpenCityEntity item) {
        holder.setText(R.id.tv_name, item.cityName);
        switch (item.state) {
            case 1:
            case 4:
                // 已下载
                holder.setText(R.id.tv_status, "已下载 " + SizeUtils.formatSize(item.size));
                holder.getView(R.id.tv_status).setSelected(true);
                break;
            default:
                holder.setText(R.id.tv_status, SizeUtils.formatSize(item.size));
                holder.getView(R.id.tv_status).setSelected(false);
                break;
        }

        if (isSearching) {
            holder.getView(R.id.tv_tag).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.setTextRes(R.id.tv_tag, R.string.offline_list_search);
        } else {
            // A header shows at position 0 and wherever isCurrent differs from the previous row.
            // Example: [current X, open Y, open Z] puts a current header on X and an open header
            // on Y, and none on Z.
            boolean isFirst = position == 0 || items.get(position - 1).isCurrent != item.isCurrent;
            holder.getView(R.id.tv_tag).setVisibility(isFirst ? View.VISIBLE : View.GONE);
            holder.setTextRes(R.id.tv_tag, item.isCurrent ? R.string.offline_list_current : R.string.offline_list_open);
        }
    }

    public void updateList(List<OpenCityEntity> newList, boolean search) {
        isSearching = search;
        // replaceAll runs after the mode is set, so the rows it rebinds use the new mode.
        replaceAll(newList);
    }
}
