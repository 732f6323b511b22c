/*
 * Shows payment types in rows, starting from an empty list. For each row it picks a label and an
 * icon by searching the item's pay type name for keywords.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.PayTypeEntity;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

public class OrderPayAdapter extends SuperAdapter<PayTypeEntity> {

    public OrderPayAdapter(Context context) {
        super(context, new ArrayList<PayTypeEntity>(), R.layout.item_pay_type);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PayTypeEntity item) {
        String payTypeName = item.getPayType();
        // The checks run in order. A name containing "余额" gets the balance label and icon, and one
        // containing "微信" gets the WeChat pair. Anything else, including an unknown type, falls
        // through to Alipay, and a name that contains both keywords matches balance. A null pay
        // type would throw at contains.
        if (payTypeName.contains("余额")) {
            ((TextView) holder.getView(R.id.tv_item)).setText(R.string.order_pay_balance);
            holder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_yuer);
        } else if (payTypeName.contains("微信")) {
            ((TextView) holder.getView(R.id.tv_item)).setText(R.string.order_pay_wechat);
            holder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_weixin);
        } else {
            ((TextView) holder.getView(R.id.tv_item)).setText(R.string.order_pay_alipay);
            holder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_zhifubao);
        }
    }
}
