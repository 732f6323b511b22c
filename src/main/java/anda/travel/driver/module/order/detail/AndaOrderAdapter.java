/*
 * Shows order action buttons as item_anda_order_detail rows. The adapter starts with an empty
 * list, so nothing is drawn until items are added.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.OrderBtnVO;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class AndaOrderAdapter extends SuperAdapter<OrderBtnVO> {

    public AndaOrderAdapter(Context context) {
        super(context, new ArrayList<OrderBtnVO>(), R.layout.item_anda_order_detail);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderBtnVO item) {
        // The divider sits above each row, so it is hidden only for position 0. Row 0 has no
        // separator, and rows 1 and onward do.
        holder.setVisibility(R.id.line, position == 0 ? View.GONE : View.VISIBLE);
        TextView view = (TextView) holder.findViewById(R.id.tv);
        view.setText(TypeUtil.getValue(item.content));
        // Disabled items stay visible but are drawn disabled, not removed from the list.
        view.setEnabled(!item.isDisable);
    }
}
