/*
 * Renders each message as an item_message row of date, title and content. It starts from an empty
 * list that callers fill through the refresh adapter's setAll and addAll.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RefreshAdapter<AndaMessageEntity> {

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AndaMessageEntity item) {
        // 设置日期
        String date = "";
        // pushTime is read as epoch milliseconds. A null, zero or negative value leaves the date
        // blank; for example, a pushTime of 0 puts an empty string in tv_date.
        if (item.getPushTime() != null && item.getPushTime() > 0) {
            date = DateUtil.formatDate(new Date(item.getPushTime()), "yyyy/MM/dd HH:mm");
        }
        // 标题可能会为空
        String title = TextUtils.isEmpty(item.getTitle()) ? TypeUtil.getValue(item.getTypeStr()) : item.getTitle();
        // The title falls back to the type string when it is null or empty, so a row without a
        // title still shows a heading.
        holder
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));
    }
}
