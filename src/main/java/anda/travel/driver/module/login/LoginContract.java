/*
 * Declares the model-view-presenter pair for login. The view forwards user actions to the
 * Presenter. The Presenter reports results back through the View's loading, error, message,
 * upgrade-dialog and enable or disable callbacks.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.UpgradeEntity;

import android.content.Context;

public interface LoginContract {

    /**
     * Implemented by LoginPresenter, whose dependencies are supplied by LoginPresenter_Factory.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 登录账户
         *
         * @param account
         * @param password
         */
        void login(String account, String password, boolean isSaveLoginState);

        /**
         * 获取TOKEN
         */
        String getToken();

        /**
         * The requested info is delivered to the view through showUpgradeDialog with an
         * UpgradeEntity.
         */
        void getUpgradeInfo(String appType);

        /**
         * 校验账号是否存在
         *
         * @param aAccount
         */
        void checkAccount(String aAccount);

    }

    /**
     * IBaseView is parameterised with Presenter, which ties each view to this contract's presenter
     * type.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 是否允许登录
         */
        void setLoginEnabled(boolean enabled);

        /**
         * 设置密码显示或隐藏
         *
         * @param visible
         */
        void setPasswordVisible(boolean visible);

        void dismissLoading2();

        void showLoading();

        void showUpgradeDialog(UpgradeEntity updateInfo);

        /**
         * 显示失败错误信息
         *
         * @param errorMessage
         */
        void showErrorMessage(String errorMessage);

        void hideKeyboard();

        void showMessage(int sure, String s);

        void showToast2(String msg);

        /**
         * Exposes an Android Context so the presenter can reach resources without holding the
         * fragment type.
         */
        Context getContext();
    }

}
