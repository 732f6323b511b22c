/*
 * Binds OrderSummaryVO items into order list rows. convert formats each departure time into a day
 * string and a clock string, and shows the day header only when the day differs from the previous
 * item's. It then fills in both addresses, hides the type view and hands off to bindStatus.
 * bindStatus picks a status label and a selected flag from mainStatus, payStatus and subStatus.
 */
package anda.travel.driver.module.order.list;

import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.utils.DateUtil;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {
    public OrderListAdapter(Context context, int layoutId) {
        // The adapter starts with an empty list of its own; rows appear only once items are added
        // to it.
        super(context, new ArrayList<OrderSummaryVO>(), layoutId);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO item) {
        // The day and the clock time are formatted separately from the same departTime millisecond
        // value.
        final String day = DateUtil.formatDate(new Date(item.getDepartTime()), "MM月dd日");
        final String hh = DateUtil.formatDate(new Date(item.getDepartTime()), "HH:mm");
        // the date header is shown only for the first order of each day
        if (layoutPosition == 0) {
            holder.setViewVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            // Compares with the previous item's formatted day. For example, two orders at 05月03日
            // 09:00 and 05月03日 14:00 give equal strings, so the second row hides its header.
            final OrderSummaryVO lastItem = items.get(layoutPosition - 1);
            final String lastDay = DateUtil.formatDate(new Date(lastItem.getDepartTime()), "MM月dd日");
            holder.setViewVisibility(R.id.tv_date, day.equals(lastDay) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, day)
                .setText(R.id.tv_time, hh)
                .setText(R.id.tv_start, item.getOriginAddress())
                .setText(R.id.tv_end, item.getDestAddress());
        ((TextView) holder.getView(R.id.tv_type)).setVisibility(View.GONE);
        bindStatus(holder, item);
    }

    private void bindStatus(SuperViewHolder holder, OrderSummaryVO item) {
        // Without a main or sub status the label is cleared and left unselected.
        if (item.mainStatus == null || item.subStatus == null) {
            holder.setText(R.id.tv_status, "");
            ((TextView) holder.getView(R.id.tv_status)).setSelected(false);
            return;
        }
        // Empty text and unselected remain for any default-branch subStatus not listed below.
        String status = "";
        boolean selected = false;
        switch (item.mainStatus) {
            case 30:
                status = item.getStrFare() + "  未支付";
                selected = true;
                break;
            case 40:
                status = item.getStrFare() + "  已支付";
                break;
            // For mainStatus 90, a payStatus of 200 wins and shows the fare with 未支付, selected.
            // Otherwise subStatus 90301 gives 已关闭 and any other value gives 已取消, both unselected.
            case 90:
                if (item.payStatus != null && item.payStatus == 200) {
                    status = item.getStrFare() + "  未支付";
                    selected = true;
                } else
                    status = item.subStatus != 90301 ? "已取消" : "已关闭";
                break;
            // Any mainStatus other than 30, 40 or 90 lands here. For example, subStatus 20300
            // gives 进行中 and selected, while 20600 leaves the label empty and unselected.
            default:
                if (item.subStatus==20500) {
                    status = item.getStrFare() + "  未支付";
                    selected = true;
                } else if (item.subStatus==20100) {
                    status = "未开始";
                    selected = true;
                } else if (item.subStatus == 20200 || item.subStatus == 20300 || item.subStatus == 20400) {
                    status = "进行中";
                    selected = true;
                }
                break;
        }
        // The text and flag are written even when status is empty, so a reused row never keeps the
        // previous item's label.
        final TextView textView = (TextView) holder.getView(R.id.tv_status);
        textView.setText(status);
        textView.setSelected(selected);
    }
}
