/*
 * Defines the two sides of the withdrawal rules screen. The presenter fetches rules, and the view
 * receives them through showRules.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.module.main.mine.wallet.MyWalletContract;

import java.util.List;

public interface RulesContract {
    interface View extends IBaseView<MyWalletContract.Presenter> {
        void showRules(List<WithdrawRuleEntity> withdrawRules);
    }

    interface Presenter extends IBasePresenter {
        void fetchWithdrawRules();
    }
}
