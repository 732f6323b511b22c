/*
 * Binds one bill item per row. Each row shows the item's time, remark and signed amount, and a
 * date header appears only when the item's day differs from the row above it.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.BillIitemVO;
import anda.travel.utils.NumberUtil;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 账单记录Adapter.
 */

public class BillRecordAdapter extends SuperAdapter<BillIitemVO> {
    /**
     * Its output is "yyyy-MM-dd HH:mm:ss", so the first ten characters are the day and the rest,
     * once trimmed, is the time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_bill_record);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, BillIitemVO vo) {
        RelativeLayout rl;
        rl = holder.getView(R.id.rl);
        String time = dateFormat.format(new Date(vo.time));
        holder.setText(R.id.tv_date, time.substring(0, 10));
        // Later rows compare their day with the previous item's day in data. A header appears only
        // on the first row of each new day, which assumes the items arrive grouped by day.
        if (position == 0) {
            // 第一项总是显示日期标题
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
            String lastTime = dateFormat.format(new Date(data.get(position - 1).time));
            if (time.substring(0, 10).equals(lastTime.substring(0, 10))) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        }
        holder.setText(R.id.tv_project, vo.getRemark());
        holder.setText(R.id.tv_time, time.substring(10).trim());
        // Only amounts above zero get a "+" prefix and the income color. Zero and negative amounts
        // are formatted as they are, in the primary text color.
        if (vo.money > 0) {
            holder.setText(R.id.tv_fee, "+" + NumberUtil.formatMoney(vo.money));
            holder.setTextColor(R.id.tv_fee, ContextCompat.getColor(context, R.color.bill_income_text_color));
        } else {
            holder.setText(R.id.tv_fee, NumberUtil.formatMoney(vo.money));
            holder.setTextColor(R.id.tv_fee, ContextCompat.getColor(context, R.color.text_primary));
        }
    }
}
