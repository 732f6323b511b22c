/*
 * Fills one list row per withdrawal record with an amount title, a timestamp and a status label
 * whose text and colour depend on the record's statue code. Rows come from the layout
 * item_withdrawal_record, and the list starts empty until data is added.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.utils.NumberUtil;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WithdrawalRecordAdapter extends RefreshAdapter<WithdrawaleRecordVO> {
    SimpleDateFormat dateFormat;

    public WithdrawalRecordAdapter(Context context) {
        super(context, new ArrayList<WithdrawaleRecordVO>(), R.layout.item_withdrawal_record);
        // The pattern carries no locale or time zone, so the device defaults apply; for example, a
        // timestamp renders as "2-digit hour:minute" after the date.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutId, WithdrawaleRecordVO withdrawaleRecordVO) {
        TextView tv_tilte = holder.getView(R.id.tv_tilte);
        // The sign of money is dropped before formatting, so -50 and 50 produce the same title
        // through the withdraw_fee string.
        tv_tilte.setText(getContext().getResources().getString(R.string.withdraw_fee, NumberUtil.format(Math.abs(withdrawaleRecordVO.money))));
        // date is read as epoch milliseconds by the Date constructor.
        holder.setText(R.id.tv_date, dateFormat.format(new Date(withdrawaleRecordVO.date)));

        // 1 means pending review, 2 withdrawal succeeded, 3 withdrawal failed (the only case using
        // the failure colour), and 4 payment in progress. Any other code matches no case and
        // leaves the status text and colour as they were.
        switch (withdrawaleRecordVO.statue) {
            case 1:
                holder.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "待审核");
                break;
            case 2://成功
                holder.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "提现成功");
                break;
            case 3://失败
                holder.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.withdrawal_failed_text_color));
                holder.setText(R.id.tv_statue, "提现失败");
                break;
            case 4://打款中
                holder.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "打款中");
                break;
        }
    }
}
