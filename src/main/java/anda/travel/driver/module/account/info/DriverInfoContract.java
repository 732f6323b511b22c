/*
 * Pairs the driver info view with its presenter: the view side adds nothing of its own, and the
 * presenter adds release and loadInfo.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.account.center.DriverCenterContract;

public interface DriverInfoContract {

    interface View extends IBaseView<DriverCenterContract.Presenter> {

    }

    interface Presenter extends IBasePresenter {
        void release();

        void loadInfo();
    }
}
