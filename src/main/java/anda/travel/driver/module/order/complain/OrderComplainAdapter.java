/*
 * Lists complaint reasons and tracks one selected row by its position. setSelectedPosition redraws
 * every row so the earlier choice loses its highlight. onBind marks only the row whose position
 * matches, and getSelectedTagName reads the tag name of the chosen entity.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.ComplainEntity;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class OrderComplainAdapter extends SuperAdapter<ComplainEntity> {

    /**
     * -1 means nothing is selected; getSelectedTagName returns an empty string for any negative
     * value.
     */
    private int selectedPosition = -1; // 当前选中项的位置

    public OrderComplainAdapter(Context context, int layoutId) {
        super(context, new ArrayList<ComplainEntity>(), layoutId);
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public String getSelectedTagName() {
        if (selectedPosition < 0) return "";
        ComplainEntity entity = mData.get(selectedPosition);
        if (entity == null) return "";
        return TypeUtil.getString(entity.tagName);
    }

    public void clearSelection() {
        // Unlike setSelectedPosition, this does not redraw, so a highlighted row stays highlighted
        // until it is bound again.
        selectedPosition = -1;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, ComplainEntity entity) {

        holder.setText(R.id.tv_content, TypeUtil.getString(entity.tagName));

        // With selectedPosition 2, only the row bound at position 2 gets the selected state and a
        // visible check icon; every other row has the icon set to GONE.
        boolean isSelected = selectedPosition == layoutPosition;

        holder.getView(R.id.layout).setSelected(isSelected);
        holder.getView(R.id.tv_content).setSelected(isSelected);
        holder.setVisibility(R.id.iv_select, isSelected ? View.VISIBLE : View.GONE);
    }
}
