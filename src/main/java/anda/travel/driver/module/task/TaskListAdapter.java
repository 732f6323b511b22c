/*
 * Renders each TaskListVO in an item_task_list row, writing its title, duration and status strings
 * into three text views; the adapter starts with an empty list that is filled later.
 */
package anda.travel.driver.module.task;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.TaskListVO;

import android.content.Context;

import java.util.ArrayList;

public class TaskListAdapter extends SuperAdapter<TaskListVO> {

    public TaskListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_task_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskListVO vo) {
        holder.setText(R.id.tv_title, vo.getTitleStr())
              .setText(R.id.tv_duration, vo.getDurationStr())
              .setText(R.id.tv_status, vo.getStatusStr());
    }
}
