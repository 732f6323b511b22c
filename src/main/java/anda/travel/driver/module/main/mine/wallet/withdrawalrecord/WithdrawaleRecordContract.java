/*
 * Pairs the withdrawal-record screen's view and presenter: the presenter is asked for a page, and
 * the view receives that page's records through showRecords.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.main.mine.wallet.MyWalletContract;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

public interface WithdrawaleRecordContract {
    interface View extends IBaseView<MyWalletContract.Presenter> {
        void showRecords(List<WithdrawaleRecordVO> recordVOS);
    }
    interface Presenter extends IBasePresenter {
        /**
         * page counts from 1, as the activity uses it.
         */
        void loadRecords(int page);
    }
}
