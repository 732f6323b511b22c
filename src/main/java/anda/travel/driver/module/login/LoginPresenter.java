/*
 * Presenter for the password login form. login first checks that neither field is empty, then
 * sends the device parameters, account and password through UserRepository.reqLogin on RxUtil's
 * schedulers, with the loading view shown for the request. On success it may save the account,
 * then opens the first-login screen or the main screen and finishes the current activity.
 * checkAccount enables the login button only for an 11-character account. Subscriptions are kept
 * in the inherited subscriptions list.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.LoginStatus;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.util.DeviceUtil;
import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.RxUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Password login: checks the fields, logs in through UserRepository (DriverApi.login), keeps the
 * account, then opens the main screen, or the first-login screen when the server says it is the
 * driver's first login.
 */
public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    /** A phone number has 11 digits. */
    private static final int ACCOUNT_LENGTH = 11;

    private final LoginContract.View view;
    private final UserRepository userRepository;
    private final DispatchRepository dispatchRepository;
    private final DutyRepository dutyRepository;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository,
                          DispatchRepository dispatchRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void login(String account, String password, boolean isSaveLoginState) {
        // The checks run in order, and each failure shows a toast and returns before any request
        // is made.
        if (TextUtils.isEmpty(account)) {
            view.showToastRes(R.string.please_input_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToastRes(R.string.pwd_please_input);
            return;
        }
        // Device fields come from DeviceUtil, with account and password added to the same map.
        HashMap<String, String> params = DeviceUtil.buildDeviceParams(view.getContext())
                .putParam("account", account)
                .putParam("password", password)
                .build();
        subscriptions.add(userRepository.reqLogin(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(view::dismissLoading2)
                .subscribe(driver -> {
                    // The account is saved only when the caller asks for it.
                    if (isSaveLoginState) {
                        userRepository.saveAccount(account);
                    }
                    view.hideKeyboard();
                    onLoggedIn(driver);
                }, e -> {
                    // A RequestError with a non-empty message is shown as it stands. Any other
                    // error goes to handleError with the network error text.
                    if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
                        view.showErrorMessage(((RequestError) e).getMsg());
                    } else {
                        handleError(e, R.string.network_error, view, userRepository);
                    }
                }));
    }

    /**
     * A first login goes straight to FirstLoginActivity. Any other login first resets duty to off
     * and clears the stored dispatch, then opens the main screen. In both cases the hosting
     * activity is finished if the context is one.
     */
    private void onLoggedIn(DriverEntity driver) {
        Context context = view.getContext();
        if (driver.isFirst == LoginStatus.IS_FIRST) {
            FirstLoginActivity.start(context);
        } else {
            dutyRepository.setIsOnDuty(false);
            dispatchRepository.setDispatch(null);
            MainActivity.start(context);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public String getToken() {
        return RetrofitRequestTool.getToken(userRepository.getSP());
    }

    @Override
    public void getUpgradeInfo(String appType) {
        subscriptions.add(userRepository.getUpgradeInfo(appType)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showUpgradeDialog, e -> { }));
    }

    /** Login is possible once the account has a phone number's length. */
    @Override
    public void checkAccount(String aAccount) {
        // The check trims first. For example, " 13800000000 " has 11 characters after trimming and
        // enables login, and "1380000000" has 10 and disables it. A null account disables login.
        view.setLoginEnabled(aAccount != null && aAccount.trim().length() == ACCOUNT_LENGTH);
    }
}
