/*
 * Pairs the identity-verification view and presenter: the presenter checks a phone number and an
 * ID card, and on success the view moves on to the code step.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface IdentifyContract {
    interface View extends IBaseView<Presenter> {
        void goToCode(String phone, String idCard);
    }
    interface Presenter extends IBasePresenter{
        void verifyIdentity(String phone, String idCard);
    }
}
