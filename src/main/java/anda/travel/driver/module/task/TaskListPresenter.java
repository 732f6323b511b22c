/*
 * Loads all tasks for the list screen: loadTaskList fetches the task list from the user
 * repository, converts every item to a TaskListVO, and gives the collected list to the view.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.TaskListVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 任务列表
 */
 public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {

  TaskListContract.View view;
  UserRepository userRepository;

  @Inject
  public TaskListPresenter(TaskListContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override
  public void loadTaskList() {
    // toList regathers the converted items into a single list emitted once the repository stream
    // completes, so the view gets one call per load; an empty task list still reaches showTaskList
    // as an empty list. Errors go to handleError with the network error string.
    mSubscriptions.add(userRepository.getTaskList()
        .flatMapIterable(list -> list) // 展开列表，逐项转换
        .map(TaskListVO::createFrom)
        .toList()
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingDelayed(true))
        .doAfterTerminate(() -> view.dismissLoading())
        .subscribe(taskSections -> view.showTaskList(taskSections),
            throwable -> handleError(throwable, R.string.network_error, view, userRepository))
    );
  }
}
