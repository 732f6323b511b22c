/*
 * Runs the password reset and logout requests through UserRepository and reports results to the
 * view. Each request shows a loading indicator on subscribe and dismisses it once the request
 * ends, whether it succeeds or fails.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter {

    UserRepository userRepository;
    PwdModifyContract.View view;

    @Inject
    public PwdModifyPresenter(UserRepository userRepository, PwdModifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void reqLogout() {
        // Login is opened on both success and error, so a failed logout request still leaves this
        // screen for login.
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(result -> view.navigateToLogin()
                        , (error) -> view.navigateToLogin());
    }

    @Override
    public void resetPw(String newPw, String oldPw) {
        userRepository.resetPw(newPw, oldPw)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(result -> {
                            view.showReloginPrompt();
                        }
                        , (error) -> {
                            // The shared handler from BasePresenter runs first for every failure;
                            // only a RequestError also passes its return code and message to
                            // showError.
                            handleRequestError(error, R.string.network_error, view, userRepository);
                            if (error instanceof RequestError) {
                                RequestError error1 = (RequestError) error;
                                view.showError(error1.getReturnCode(),error1.getMessage());
                            }
                        });
    }
}
