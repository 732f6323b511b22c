/*
 * Declares the driver center view, which shows messages, and its presenter, which refreshes and
 * loads data.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface DriverCenterContract {
    interface View extends IBaseView<Presenter> {

        void showMessage(String msg);

    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadData();
    }
}
