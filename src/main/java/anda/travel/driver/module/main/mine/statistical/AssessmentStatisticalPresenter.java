/*
 * Loads assessment figures from the user repository and passes them to the view. It also tells the
 * view whether the performance-score rows apply, based on the repository's depend-driver flag.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/** 考核统计Presenter */
public class AssessmentStatisticalPresenter extends BasePresenter implements
    AssessmentStatisticalContract.Presenter {

  UserRepository userRepository;
  AssessmentStatisticalContract.View view;

  @Inject
  public AssessmentStatisticalPresenter(UserRepository userRepository,
      AssessmentStatisticalContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }

  public void checkDependDriver() {
    boolean dependDriver = userRepository.getIsDependDriver();
    view.setPerfScoreVisible(dependDriver);
  }

  @Override
  public void loadAssessment(String startDate, String endDate) {
    // The subscription is held in the shared subscriptions collection. The response is mapped to a
    // view object, and loading is shown when the request is subscribed. Loading is dismissed after
    // the request ends, whether it succeeds or fails. Errors go to handleError with the
    // network-error message.
    subscriptions.add(
        userRepository.reqAssessment(startDate, endDate)
            .map(AssessmentStatisticalVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe((() -> view.showLoadingDelayed(true)))
            .doAfterTerminate(() -> view.dismissLoading())
            .subscribe(vo -> {
                  view.showAssessment(vo);
                },
                e -> handleError(e, R.string.network_error, view, userRepository))
    );
  }
}
