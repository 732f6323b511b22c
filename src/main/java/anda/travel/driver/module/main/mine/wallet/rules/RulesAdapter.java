/*
 * Lists withdrawal rules as expandable title-and-content rows, with at most one row expanded.
 * selectedPosition records the last tapped row, and each bind expands only the row at that
 * position.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.widget.ScalingTextView;
import anda.travel.utils.TypeUtil;

import android.content.Context;

import java.util.ArrayList;

/**
 * 提现规则列表适配器
 */

public class RulesAdapter extends SuperAdapter<WithdrawRuleEntity> {
    /**
     * -1 means no row is expanded, because adapter positions start at 0.
     */
    private int selectedPosition = -1;

    public RulesAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_rules);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, final int position, WithdrawRuleEntity withdrawRuleEntity) {
        final ScalingTextView scalingTextView = (ScalingTextView) holder.getView(R.id.stv);
        // Title and content go through TypeUtil.getValue before they reach the view.
        scalingTextView.setTitle(TypeUtil.getValue(withdrawRuleEntity.getTitle()));
        scalingTextView.setContent(TypeUtil.getValue(withdrawRuleEntity.getContent()));
        // Row views are reused, so the collapse branch is needed to reset a view that was expanded
        // while showing another position.
        if (selectedPosition == position) {
            scalingTextView.expand();
        } else {
            scalingTextView.collapse();
        }
        scalingTextView.setOnClickListener(new ScalingTextView.OnClickListener() {
            @Override
            public void onClick() {
                // Example: with row 0 open, tapping row 2 stores 2 and redraws every row, so row 0
                // collapses and row 2 expands. Tapping an already open row stores the same
                // position, so it stays open.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }
}
