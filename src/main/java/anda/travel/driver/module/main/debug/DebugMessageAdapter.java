/*
 * Renders AndaMessageEntity rows for the debug message lists, one item_debug_message layout per
 * entry.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.TypeUtil;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

// 消息适配器
public class DebugMessageAdapter extends SuperAdapter<AndaMessageEntity> {

    public DebugMessageAdapter(Context context) {
        // Starts empty; rows arrive later through the fragment's replaceAll and addAll calls.
        super(context, new ArrayList<>(), R.layout.item_debug_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AndaMessageEntity item) {
        // pushTime is read as epoch milliseconds and shown as month, day, hour and minute; type
        // and content pass through TypeUtil.getValue before being set.
        holder.setText(R.id.tv_time, DateUtil.format(new Date(item.getPushTime()), "MM月dd日 HH:mm"))
                .setText(R.id.tv_type, TypeUtil.getValue(item.getTypeStr()))
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));
    }
}
