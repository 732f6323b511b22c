/*
 * Declares the two sides of the withdrawal screen. The View holds what the presenter calls to show
 * info, errors, the received amount and success. The Presenter holds what the activity calls to
 * load info and to submit.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.main.mine.wallet.MyWalletContract;
import anda.travel.driver.module.vo.WithdrawalVO;

public interface WithdrawalContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {

        void refreshSubmitButton();

        void initTextWatchers();

        void showActualAmount(double amounts);

        void onRequestError(int location, String msg);

        void showWithdrawalInfo(final WithdrawalVO withdrawalInfo);

        void onWithdrawalSuccess();

        boolean isInputComplete();
    }

    interface Presenter extends IBasePresenter {

        void loadWithdrawalInfo();

        /**
         * type takes one of the activity's TYPE_ codes, and amount is the gross sum before any
         * fee.
         */
        void requestWithdrawal(double amount, String account,  int type, String password, String bank, String privice, String city);

    }
}
