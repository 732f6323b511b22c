/*
 * Loads wallet data for the view from UserRepository as RxJava streams. Each load applies the
 * shared schedulers and stops the refresh indicator once the stream ends. On success it shows the
 * result; on error it passes the error to the base class with a network error message.
 * Subscriptions go into the base presenter's mSubscriptions, and subscribe starts a cash setting
 * load.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.MyWalletVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    UserRepository userRepository;
    MyWalletContract.View view;

    @Inject
    public MyWalletPresenter(UserRepository userRepository, MyWalletContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadCashSetting();
    }

    @Override
    public void loadCashSetting() {
        mSubscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.hideRefreshing())
                .subscribe(setting -> view.showCashSetting(setting),
                        throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    public void checkDependDriver() {
        // Read synchronously from the repository rather than through a stream.
        boolean isDriver = userRepository.getIsDependDriver();
        view.setIncomeMode(isDriver);
    }

    @Override
    public void loadWalletInfo() {
        mSubscriptions.add(userRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.hideRefreshing())
                .subscribe(moneyInfo -> view.showWalletInfo(moneyInfo),
                        throwable -> handleError(throwable, R.string.network_error, view, userRepository)));

    }

}
