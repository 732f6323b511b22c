/*
 * Shows one task's details, started by start with its uuid as an extra. onCreate injects the
 * presenter through a component built with the app component and this view's module, then hands it
 * the uuid. showTaskDetail fills every field from TaskDetailVO getters. isActive reports true
 * until the activity begins finishing. The presenter is unsubscribed in onDestroy.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.task.dagger.DaggerTaskDetailComponent;
import anda.travel.driver.module.task.dagger.TaskDetailModule;
import anda.travel.driver.module.vo.TaskDetailVO;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 任务详情: one task, opened from the task list by its uuid.
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailContract.View {
    /**
     * This key is shared by start, which writes it, and onCreate, which reads it.
     */
    private static final String TASK_UUID = "TASK_UUID";

    @Inject
    TaskDetailPresenter presenter;

    HeadView mHeadView;
    TextView mTvName;
    TextView mTvStatus;
    ProgressBar mProgressBar;
    TextView mTvProgress;
    TextView mTvDate;
    TextView mTvTime;
    TextView mTvRequire;
    TextView mTvAward;
    TextView mTvDescribe;

    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(TASK_UUID, uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        DaggerTaskDetailComponent.newBuilder()
                .setAppComponent(getAppComponent())
                .setModule(new TaskDetailModule(this))
                .build()
                .inject(this);
        // The uuid is null if the activity was started without the extra.
        presenter.setTaskUuid(getIntent().getStringExtra(TASK_UUID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing after super.onDestroy stops presenter work for this destroyed screen.
        presenter.unsubscribe();
    }

    @Override
    public void showTaskDetail(TaskDetailVO vo) {
        mTvName.setText(vo.getTitleStr());
        mTvStatus.setText(vo.getStatusStr());
        // ProgressBar clamps the value to its range of 0 to max.
        mProgressBar.setProgress(vo.getPercent());
        mTvProgress.setText(vo.getProgress());
        mTvDate.setText(vo.getDurationStr());
        mTvTime.setText(vo.getTimeStr());
        mTvRequire.setText(vo.getRequirement());
        mTvAward.setText(vo.getAward());
        mTvDescribe.setText(vo.getContent());
    }

    @Override
    public boolean isActive() {
        // Goes false once finish has been called.
        return !isFinishing();
    }
}
