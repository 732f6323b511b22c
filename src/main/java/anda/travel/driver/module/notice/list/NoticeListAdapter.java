/*
 * Shows each NoticeEntity with the item_notice layout, putting its creation time and title into
 * two text views. The list starts empty and is filled later, when the activity calls replaceAll.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.NoticeEntity;

import android.content.Context;

import java.util.ArrayList;

/**
 * 消息列表适配器
 *
 */
public class NoticeListAdapter extends SuperAdapter<NoticeEntity>{
    public NoticeListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_notice);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeEntity item) {
        holder.setText(R.id.tv_time,item.getCreateTime());
        holder.setText(R.id.tv_content,item.getTitle());
    }
}
