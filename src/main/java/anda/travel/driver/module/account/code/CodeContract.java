/*
 * Links the verification-code screen and its presenter. The view shows the notice, the countdown
 * and the verified result and clears the input; the presenter sends codes and checks them, either
 * alone or together with login.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import android.content.Context;

public interface CodeContract {

    interface View extends IBaseView<Presenter> {

        void showNotice();

        void clearCodeInput();

        void showCountdown(int second);

        void onCodeVerified(String code);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void verifyAndLogin(String phone, String verifyCode, String idCard);

        void sendCode(String phone);

        void verifyCode(String phone, String verifyCode);
    }
}
