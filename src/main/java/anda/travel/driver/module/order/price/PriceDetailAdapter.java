/*
 * Recycler adapter for fare lines: it starts with an empty list and is filled through replaceAll
 * by the screens that use it. Each row shows an item's label and its formatted cost in the layout
 * passed as holderId.
 */
package anda.travel.driver.module.order.price;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.OrderCostItemEntity;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;

import android.content.Context;

import java.util.ArrayList;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {


    public PriceDetailAdapter(Context context, int holderId) {
        super(context, new ArrayList<OrderCostItemEntity>(), holderId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, OrderCostItemEntity itemEntity) {
        // The label passes through TypeUtil.getString and the cost through NumberUtil.formatAmount
        // with its flag set to true.
        viewHolder.setText(R.id.tv_tag, TypeUtil.getString(itemEntity.item))
                .setText(R.id.tv_value, NumberUtil.formatAmount(itemEntity.cost, true));
    }
}
