/*
 * Shows a list of feedback items, each with a status, a reply and an expandable detail area. Only
 * one row at a time can be expanded: selectedPosition marks the last tapped row, and the isOpen
 * flag on each item records whether that row is expanded. A tap updates both and calls
 * notifyDataSetChanged, so every visible row is rebound and the chosen state is applied in onBind.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.FeedbackVO;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<FeedbackVO>(), R.layout.item_feedback);
    }

    /**
     * -1 means no row has been tapped, so every row binds closed.
     */
    private int selectedPosition = -1;

    @Override
    public void onBind(final SuperViewHolder holder, int viewType, final int position, final FeedbackVO item) {

        holder.setText(R.id.tv_title, item.content);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_reply, item.reply);

        TextView tv_statue = (TextView) holder.getView(R.id.tv_statue);
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);

        RelativeLayout r11 = (RelativeLayout) holder.getView(R.id.rl);

        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);

        // A non-empty reply marks the item as replied and shows the reply with a label in front.
        // Otherwise the row's status and reply are cleared, because recycled holders may still
        // show text from an earlier item.
        if (!TextUtils.isEmpty(item.reply)) {
            tv_statue.setText(getContext().getResources().getString(R.string.raplyed));
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(getContext().getResources().getString(R.string.reply) + item.reply);
        } else {
            tv_statue.setText("");
            tv_reply.setVisibility(View.GONE);
            tv_reply.setText("");
        }

        ImageView iv_nav = (ImageView) holder.getView(R.id.iv_nav);

        // Only the tapped row toggles and every other row is forced closed, so at most one row is
        // open. Tapping the open row again closes it, because the tap flips isOpen.
        if (selectedPosition == position) {
            if (item.isOpen) {
                ll.setVisibility(View.VISIBLE);
                iv_nav.setRotation(-90f);
            } else {
                ll.setVisibility(View.GONE);
                iv_nav.setRotation(90f);
            }
        } else {
            ll.setVisibility(View.GONE);
            iv_nav.setRotation(90f);
            // Resetting isOpen here means a row that was open, and then lost the selection to
            // another row, opens on its next tap instead of needing two taps.
            item.isOpen = false;

        }
        // The listener captures the position and item from this bind. It stays correct because a
        // tap rebinds every row through notifyDataSetChanged.
        r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                item.isOpen = !item.isOpen;
                notifyDataSetChanged();
            }
        });
    }
}
