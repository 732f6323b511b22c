/*
 * Declares the wallet screen's contract. The presenter loads either the cash setting or wallet
 * info derived from the user. The view shows the result, ends the refresh indicator and switches
 * between driver-income and balance modes.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.module.vo.MyWalletVO;

/**
 * 钱包
 */

public interface MyWalletContract {

    interface Presenter extends IBasePresenter {

        void loadCashSetting();

        void loadWalletInfo();
    }

    interface View extends IBaseView<Presenter> {

        void showCashSetting(CashSettingEntity setting);

        void showWalletInfo(MyWalletVO moneyInfo);

        void hideRefreshing();

        void setIncomeMode(boolean isDriverIncome);
    }
}
