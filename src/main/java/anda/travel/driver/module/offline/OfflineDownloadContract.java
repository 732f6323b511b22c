/*
 * Pairs the offline download screen's presenter and view. The presenter takes per-city and bulk
 * download commands. The view receives a CityList to draw, plus three flags that set the selected
 * state of the bulk update, download and pause controls.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CityList;

public interface OfflineDownloadContract {

    interface Presenter extends IBasePresenter {

        void pauseAll();

        void updateAll();

        void downloadAll();

        void reload();

        void startDownload(String city);

        void pauseDownload(String city);

        void updateCity(String city);

        void deleteCity(String city);
    }

    interface View extends IBaseView<Presenter> {

        void showCityList(CityList cityList);
        void setPauseAllSelected(boolean selected);

        void setUpdateAllSelected(boolean selected);

        void setDownloadAllSelected(boolean selected);
    }

}
