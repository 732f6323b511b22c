/*
 * Drives the driver's profile screen: subscribe fetches the driver from the remote repository,
 * maps it to a MineVO for the view, and then logs into the Tencent IM service if it is not already
 * logged in. Evaluations load the same way when requested, and a locally cached driver can be
 * shown without any network call. Every Rx subscription goes into the base class's subscriptions
 * container, and failures go to handleError with the network error string.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;
import anda.travel.driver.util.RefreshUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {
    MineContract.View view;
    UserRepository userRepository;
    // once set, subscribe() only reloads the user info when a refresh was requested
    boolean loaded;

    @Inject
    public MinePresenter(MineContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The refresh flag is reset before loading, so one requested refresh gives one reload:
        // with loaded true and isRefresh() true, this subscribe reloads and the next one skips.
        if (!loaded || RefreshUtil.isRefresh()) {
            RefreshUtil.setRefresh(false);
            loadUserInfo();
        }
    }

    @Override
    public void markLoaded() {
        this.loaded = true;
    }

    /**
     * Reads the flag synchronously from the repository and passes it straight to the view, without
     * any Rx scheduling.
     */
    public void checkDependDriver(){
        boolean dependDriver = userRepository.getIsDependDriver();
        view.showDependDriver(dependDriver);
    }


    /**
     * 加载用户信息
     */
    @Override
    public void loadUserInfo() {

        subscriptions.add(
                userRepository.getUserInfoFromRemote()
                .map(MineVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo-> {
                            // The view is updated first; IM login then uses the locally stored
                            // entity, not the remote result, and loginIm returns silently when
                            // that entity is null.
                            view.showUserInfo(vo);
                            if (!TencentManager.isLogin())
                                loginIm(userRepository.getUserInfoFromLocal());
                        },
                        throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public void openCustomerService(){
        // Hands the view's context to SysConfigUtils, which performs the call.
        SysConfigUtils.getInstance().callServer(view.getContext());
    }

    @Override
    public void loadEvaluates() {
        
        subscriptions.add(
                userRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo->view.showEvaluation(vo),
                        throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public void loadLocalUserInfo(){
        DriverEntity userInfo = userRepository.getUserInfoFromLocal();
        // With nothing cached, the view keeps whatever it already shows instead of being cleared.
        if (userInfo == null) return;
        MineVO vo=MineVO.createFrom(userInfo);
        view.showUserInfo(vo);
    }



    /**
     * A null entity or an empty txSupport shows a toast and stops. Otherwise, when already logged
     * in the chat opens at once; if not, it logs in with the entity's credentials and opens the
     * chat only in loginSuccess.
     */
    private void startCustomerChat(DriverEntity userInfo) {
        if (userInfo == null) {
            view.showToast("无法联系客服，请稍候重试");
        } else {
            final String iconUrl = TypeUtil.getValue(userInfo.avatar);
            final String chatId = userInfo.txSupport;
            if (TextUtils.isEmpty(chatId)) {
                view.showToast("未获取到客服信息");
                return;
            }
            if (TencentManager.isLogin()) { //已登录情况下直接登录到聊天
                TencentManager.chat(view.getContext(), chatId, iconUrl);
            } else { //未登录则需要先登录 再进入聊天
                view.showToast("正在跳转在线客服，请稍候");
                TencentManager.login(userInfo.txIdentifier,
                        userInfo.txUserSig, new TencentManager.TencentLoginListener() {
                            @Override
                            public void loginFail() {
                                view.showToast("无法联系客服，请稍候重试");
                            }

                            @Override
                            public void loginSuccess() {
                                TencentManager.chat(view.getContext(), chatId, iconUrl);
                            }
                        });
            }
        }
    }

    /**
     * 登录Im
     */
    private void loginIm(DriverEntity userEntity) {
        // The login result is only logged, and neither outcome reaches the view.
        if (userEntity == null) {
            return;
        }
        TencentManager.login(userEntity.txIdentifier,
                userEntity.txUserSig, new TencentManager.TencentLoginListener() {
                    @Override
                    public void loginFail() {
                        KLog.d("登录失败");
                    }

                    @Override
                    public void loginSuccess() {
                        KLog.d("登录成功");
                    }
                });
    }
}
