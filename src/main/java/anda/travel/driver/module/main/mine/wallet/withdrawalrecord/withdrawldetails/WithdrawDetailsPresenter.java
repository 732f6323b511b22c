/*
 * Presenter that fetches one withdrawal by cash id from UserRepository and passes it to the detail
 * view, with a loading indicator while the request runs.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads one withdrawal (token/user/cash/detail) for the detail screen.
 */
public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    UserRepository userRepository;
    WithdrawDetailsContract.View view;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadDetails(String cashUuid) {
        // RxUtil.applySchedulers sets the threads. Loading shows on subscribe and is dismissed
        // after success or error. Failures go to handleError with R.string.network_error, and the
        // request is kept in subscriptions.
        subscriptions.add(userRepository.getWithdrawalInfo(cashUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(details -> view.showDetails(details),
                        e -> handleError(e, R.string.network_error, view, userRepository)));
    }
}
