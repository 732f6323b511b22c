/*
 * Pairs the password-change view with its presenter: the presenter runs the reset and logout
 * requests, and the view reports errors, prompts re-login and opens login.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface PwdModifyContract {

    interface View extends IBaseView<Presenter> {
        void showReloginPrompt();

        void showError(int code, String msg);

        void navigateToLogin();
    }

    interface Presenter extends IBasePresenter {
        void reqLogout();

        void resetPw(String newPw, String oldPw);

    }
}
