/*
 * Pairs the car-selection screen with its presenter: the view shows progress and closes itself,
 * while the presenter binds a car by its number and reads the locally stored driver.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;

public interface SelectCarContract {
    interface View extends IBaseView<Presenter> {
        void showLoading();
        void finishPage();
    }

    interface Presenter extends IBasePresenter {
        void selectCar(String carNo);
        DriverEntity getLocalDriver();
    }
}
