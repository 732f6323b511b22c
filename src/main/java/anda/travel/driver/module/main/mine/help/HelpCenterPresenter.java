/*
 * Drives the help center. It loads the problem list from UserRepository into the view and falls
 * back to the repository's FAQ list when the request fails. For support contact it fetches the
 * driver's info and opens a chat through TencentManager, logging in first when not yet logged in.
 * Every Rx subscription is added to the subscriptions held by BasePresenter.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.tencent.qcloud.timchat.TencentManager;

import javax.inject.Inject;

/**
 * 帮助中心
 */
public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    UserRepository    userRepository;
    HelpCenterContract.View view;
    AnalyzeRepository analyzeRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository,
                               HelpCenterContract.View view,
                               AnalyzeRepository analyzeRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.analyzeRepository = analyzeRepository;
    }

    @Override
    public void loadProblems() {
        // On a failed request the view still receives a list, taken from getFAQList(), rather than
        // an error.
        subscriptions.add(userRepository.getProblems().compose(RxUtil.applySchedulers())
                .subscribe(problemEntities -> {
                    view.showProblems(problemEntities);
                }, throwable -> {
                    view.showProblems(userRepository.getFAQList());
                }));
    }

    public void init() {
        loadProblems();
    }

    @Override
    public void contactCustomerService() {
        subscriptions.add(userRepository.getUserInfo().compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingDelayed(true);
                })
                .doAfterTerminate(() -> {
                    view.dismissLoading();
                })
                .subscribe(driverEntity -> {
                    startChat(driverEntity);
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                })
        );
    }

    @Override
    public void uploadErrorLog() {
        analyzeRepository.uploadLogData();
    }

    /**
     * Needs a driver with a non-empty txSupport id; a null driver or an empty id shows a toast and
     * stops. If TencentManager is already logged in, the chat opens at once. Otherwise it logs in
     * with txIdentifier and txUserSig and opens the chat only in loginSuccess.
     */
    private void startChat(final DriverEntity driver) {
        if (driver == null) {
            view.showToast("无法联系客服，请稍候重试");
            return;
        }
        final String head = TypeUtil.getValue(driver.avatar);
        final String id = driver.txSupport;
        if (TextUtils.isEmpty(id)) {
            view.showToast("未获取到客服信息");
            return;
        }
        if (TencentManager.isLogin()) {
            TencentManager.chat(view.getContext(), id, head);
        } else {
            view.showToast("正在跳转在线客服，请稍候");
            TencentManager.login(driver.txIdentifier, driver.txUserSig, new TencentManager.TencentLoginListener() {
                @Override
                public void loginFail() {
                    view.showToast("无法联系客服，请稍候重试");
                }

                @Override
                public void loginSuccess() {
                    TencentManager.chat(view.getContext(), id, head);
                }
            });
        }
    }

}
