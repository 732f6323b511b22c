/*
 * Shows FAQ entries as a list, using one item_faq row per ProblemEntity and binding only its
 * title.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.ProblemEntity;

import android.content.Context;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<ProblemEntity> {

    public FaqAdapter(Context context) {
        // The adapter starts with an empty list; rows appear only once data is set, as
        // HelpCenterActivity.showProblems does.
        super(context, new ArrayList<ProblemEntity>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ProblemEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
