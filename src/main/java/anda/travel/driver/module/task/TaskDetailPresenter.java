/*
 * Loads one task's detail for the detail screen: setTaskUuid stores the uuid and fetches at once,
 * and fetchTaskDetail asks the user repository for that task, maps it to a TaskDetailVO and hands
 * it to the view.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.TaskDetailVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class TaskDetailPresenter extends BasePresenter implements TaskDetailContract.Presenter {

  TaskDetailContract.View view;
  UserRepository userRepository;
  String taskUuid;

  @Inject
  public TaskDetailPresenter(TaskDetailContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override
  public void setTaskUuid(String uuid) {
    taskUuid = uuid;
    fetchTaskDetail(); // 设置后直接加载详情
  }

  @Override
  public void fetchTaskDetail() {
    // The subscription is kept in mSubscriptions; loading is shown at subscribe time and dismissed
    // after either success or error, and errors go to handleError with the network error string.
    mSubscriptions.add(userRepository.getTaskDetail(taskUuid)
        .map(TaskDetailVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingNow(true))
        .doAfterTerminate(() -> view.dismissLoading())
        .subscribe(vo -> view.showTaskDetail(vo),
            throwable -> handleError(throwable, R.string.network_error, view, userRepository))
    );
  }

}
