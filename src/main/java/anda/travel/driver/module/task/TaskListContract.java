/*
 * Task list contract: the presenter loads the tasks and the view receives them as a list of
 * TaskListVO.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.TaskListVO;

import java.util.List;

/**
 * 任务列表
 */
 public interface TaskListContract {

  interface Presenter extends IBasePresenter {
    void loadTaskList();
  }

  interface View extends IBaseView<Presenter> {
    void showTaskList(List<TaskListVO> taskMap);
  }
}
