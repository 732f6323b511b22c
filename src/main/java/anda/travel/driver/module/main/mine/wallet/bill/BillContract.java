/*
 * Pairs the bill screen with its presenter: the presenter takes a paged, filtered bill request,
 * and the view receives either the result or an error callback.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.BillVO;

/**
 * BillActivity contract
 */

public interface BillContract {
    interface View extends IBaseView<Presenter> {

        void showBills(BillVO vo);

        void onLoadError();
    }

    interface Presenter extends IBasePresenter {
        /**
         * filterType is a string code, and switchType selects how startDate and endDate are read.
         */
        void reqBills(int page, int switchType, String startDate, String endDate, String filterType);
    }
}
