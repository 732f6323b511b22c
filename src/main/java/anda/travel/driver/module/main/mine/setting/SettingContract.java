/*
 * Contract between the settings screen and its presenter. The presenter reads and writes stored
 * settings and runs the version check and logout, then answers through the view's two callbacks.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UpgradeEntity;

/**
 * Settings: screen kept on, report mode, volume, version check, password, logout.
 */
public interface SettingContract {

    interface View extends IBaseView<Presenter> {
        void showUpgradeInfo(UpgradeEntity entity);

        void onLogoutComplete();
    }

    interface Presenter extends IBasePresenter {
        DriverEntity getUserInfo();

        void setScreenStatus(boolean screen);

        void getUpgradeInfo(String version);

        boolean isReportAll();

        void reqLogout();

        /**
         * The settings screen sets this true on resume and false on pause.
         */
        void setIsOnSetting(boolean isOnSetting);

        boolean isScreenOn();
    }
}
