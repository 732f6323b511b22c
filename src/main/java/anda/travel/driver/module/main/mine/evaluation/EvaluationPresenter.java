/*
 * Each subscribe starts one load. The repository's ratings are mapped to an EvaluationVO,
 * scheduled through RxUtil, and passed to the view's showEvaluation, with a loading indicator
 * shown around the request.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads the ratings (lycxwyc/app/driver/rate/count) each time the screen shows.
 */
public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    UserRepository userRepository;
    EvaluationContract.View view;

    @Inject
    public EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void subscribe() {
        // The base subscribe runs first, before the new request is added.
        super.subscribe();
        loadEvaluation();
    }

    @Override
    public void loadEvaluation() {
        // The subscription is kept in the inherited subscriptions. doAfterTerminate dismisses the
        // loading indicator after either success or error, and errors go to handleError with the
        // network-error text.
        subscriptions.add(userRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(vo -> view.showEvaluation(vo),
                        e -> handleError(e, R.string.network_error, view, userRepository)));
    }
}
