/*
 * Contract between the task detail screen and its presenter: the presenter takes a task uuid and
 * fetches that task's detail, which the view shows as a TaskDetailVO.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.TaskDetailVO;

/**
 * 任务详情
 */
 public interface TaskDetailContract {

  interface Presenter extends IBasePresenter {
    void setTaskUuid(String uuid);

    void fetchTaskDetail();
  }

  interface View extends IBaseView<Presenter> {
    void showTaskDetail(TaskDetailVO vo);
  }
}
