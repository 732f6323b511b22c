/*
 * Pairs the reset-password view with its presenter: the presenter checks and submits the new
 * password, and the view receives the outcome.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

/**
 * 重设密码的逻辑契约类
 */
public interface NewPwdContract {

    interface View extends IBaseView<Presenter> {
        /**
         * hasTempEntity is true when the repository holds a temporary driver entity; isSubstitute
         * is true when the local driver's substitute value is 2.
         */
        void showResetResult(boolean hasTempEntity,boolean isSubstitute);
    }

    interface Presenter extends IBasePresenter {
        void resetPwd(String phoneNum, String verifyCode, String key, String pwd);
        void clearTempEntity();

    }
}
