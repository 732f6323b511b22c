package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface VolumeContract {
    /**
     * Empty: the view has no callbacks, and VolumeActivity talks only to the presenter.
     */
    interface View extends IBaseView<Presenter> {

    }

    /**
     * Holds the volume mode and both sizes. VolumeActivity uses only the mode and the
     * immobilization size, which it keeps at 1 or more.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 是否听单音量
         *
         * @return true:听单控制音量，false:系统控制音量
         */
        boolean isImmobilizationVolume();

        /**
         * 获取系统音量大小
         *
         * @return 系统音量数值
         */
        int getSystemVolumeSize();

        /**
         * 设置听单音量大小
         *
         * @param volume 听单音量数值
         */
        void setImmobilizationVolumeSize(int volume);

        /**
         * 设置是否听单音量 true:设置听单音量
         *
         * @param immobilization 是否听单音量
         */
        void setVolumeType(boolean immobilization);

        /**
         * 获取听单音量大小
         */
        int getImmobilizationVolumeSize();

        /**
         * 设置系统音量大小
         *
         * @param volume 系统音量数值
         */
        void setSystemVolumeSize(int volume);
    }
}
