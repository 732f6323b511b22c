/*
 * Pairs the bank-picker view, which shows a list of banks and finishes with a chosen bank name,
 * with a presenter that can request the bank list.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.BankEntity;

import java.util.List;

public interface SelectBankContract {

    interface View extends IBaseView<Presenter> {

        void showBanks(List<BankEntity> banks);

        void finishWithBank(String bankName);
    }

    interface Presenter extends IBasePresenter {

        void reqBankList();
    }

}
