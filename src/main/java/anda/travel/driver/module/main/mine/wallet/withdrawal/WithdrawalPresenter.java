/*
 * Loads the driver's withdrawal info from UserRepository and submits withdrawal requests, pushing
 * the results back to the view. Both calls add their subscription to the shared subscriptions set
 * and show loading on subscribe. They dismiss loading after the stream ends and send failures
 * through handleError.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.WithdrawalVO;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {

    UserRepository userRepository;
    WithdrawalContract.View view;

    @Inject
    public WithdrawalPresenter(UserRepository userRepository, WithdrawalContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadWithdrawalInfo() {
        // A refresh is requested before subscribing, then the user info stream is mapped to a
        // WithdrawalVO for display.
        userRepository.refreshUserInfo();

        subscriptions.add(userRepository.getUserInfo()
                .map(WithdrawalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(false))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(withdrawalInfo -> {
                    view.showWithdrawalInfo(withdrawalInfo);
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));
    }

    @Override
    public void requestWithdrawal(double amount, String account, int withdrawalType, String password, String bankName, String province, String city) {
        // Request keys carry the gross amount as cash, the type code as collectType, and the bank
        // name, province and city as given, including nulls.
        RequestParams newparams = new RequestParams.Builder()
                .putParam("cash", amount)
                .putParam("collectAccount", account)
                .putParam("collectType", withdrawalType)
                .putParam("password", password)
                .putParam("accountBank", bankName)
                .putParam("accountProvince", province)
                .putParam("accountCity",city)
                .build();

        subscriptions.add(userRepository.withdrawal(newparams)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(baseResponse -> view.onWithdrawalSuccess(),
                        throwable -> {
                            // handleError runs for every failure; a RequestError also passes its
                            // return code and message to the view, which shows the message as a
                            // toast.
                            handleError(throwable, R.string.network_error, view, userRepository);
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;

                                view.onRequestError(requestError.getReturnCode(), requestError.getMessage());
                            }
                        }
                ));
    }
}
