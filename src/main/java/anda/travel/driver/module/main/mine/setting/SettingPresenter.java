/*
 * Serves the settings screen by delegating to UserRepository. Local reads and writes (driver info,
 * the screen flag, the report flag and the on-setting flag) return straight from the repository.
 * The upgrade check and logout run as Rx streams on RxUtil's schedulers: a loading indicator is
 * shown on subscribe and dismissed after the stream ends, whether it succeeds or fails.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter{
    private SettingContract.View view;
    private UserRepository userRepository;

    @Inject
    public SettingPresenter(SettingContract.View view,
                            UserRepository userRepository){
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public DriverEntity getUserInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void setScreenStatus(boolean screen) {
        userRepository.setScreenStatue(screen);
    }

    @Override
    public void getUpgradeInfo(String version) {
        // The subscription is kept in subscriptions inherited from BasePresenter. Failures go to
        // handleError with the network_error string, and success passes the entity to the view.
        subscriptions.add(userRepository.getUpgradeInfo(version)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(entity -> view.showUpgradeInfo(entity),
                        throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public boolean isReportAll() {
        return userRepository.isReportAll();
    }

    @Override
    public void reqLogout() {
        // Both the success and error paths call onLogoutComplete, so the view carries on the same
        // way whether or not the request succeeded; this subscription is not added to
        // subscriptions.
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(respond -> view.onLogoutComplete(), e -> view.onLogoutComplete());
    }

    @Override
    public void setIsOnSetting(boolean IsOnSetting) {
        userRepository.setIsOnSetting(IsOnSetting);
    }

    @Override
    public boolean isScreenOn() {
        // The getter and setter for the screen flag both go to the repository, so the flag lives
        // there and not in the presenter.
        return userRepository.getScreenStatue();
    }
}
