/*
 * Contract for the withdrawal detail screen: the view calls loadDetails with a cash id, and the
 * presenter answers with showDetails once the record arrives.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.WithdrawalDetailsEntity;

/**
 * One withdrawal in detail.
 */
public interface WithdrawDetailsContract {

    interface View extends IBaseView<Presenter> {
        void showDetails(WithdrawalDetailsEntity details);
    }

    interface Presenter extends IBasePresenter {
        void loadDetails(String cashUuid);
    }
}
