/*
 * Shows the task list screen: onCreate binds views, injects the presenter through a Dagger
 * component built with this activity as the view, sets up a vertical list adapter, and asks the
 * presenter to load tasks. The presenter later calls showTaskList, which replaces the adapter
 * contents, and tapping a row opens the task detail screen for that row's uuid.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.task.dagger.DaggerTaskListComponent;
import anda.travel.driver.module.task.dagger.TaskListModule;
import anda.travel.driver.module.vo.TaskListVO;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseActivity implements TaskListContract.View {

  @BindView(R.id.head_view)
  HeadView mHeadView;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_empty)
  TextView mTvEmpty;

  @Inject
  TaskListPresenter presenter;

  TaskListAdapter adapter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, TaskListActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task_list);
    // Views must be bound before the adapter setup below reads mTvEmpty and mRecyclerView, and
    // injection must finish before presenter is used.
    ButterKnife.bind(this);
    DaggerTaskListComponent.newBuilder()
        .setAppComponent(getAppComponent())
        .setModule(new TaskListModule(this))
        .build()
        .inject(this);

    adapter = new TaskListAdapter(this);
    adapter.setEmptyView(mTvEmpty);
    adapter.setOnViewClickListener(R.id.layout_item, (position, itemView, vo) -> TaskDetailActivity.start(this, vo.getUuid()));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);

    presenter.loadTaskList();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // subscribe and unsubscribe are paired: each onResume subscribes the presenter and each onStop
    // unsubscribes it.
    presenter.subscribe();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.unsubscribe();
  }

  @Override
  public void showTaskList(List<TaskListVO> taskList) {
    adapter.replaceAll(taskList);
  }

  @Override
  public boolean isActive() {
    return false;
  }
}
