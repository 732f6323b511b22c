/*
 * Holds no state beyond its two references: each getter reads the user repository anew and each
 * setter writes straight to it.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 音量设置
 */

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {
    private VolumeContract.View view;
    private UserRepository userRepository;

    /**
     * Takes the repository first and the view second; VolumePresenter_Factory passes its providers
     * in this order.
     */
    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public boolean isImmobilizationVolume() {
        // The activity uses this to pick the starting tab and to decide whether seek bar changes
        // are saved.
        return userRepository.isImmobilizationVolum();
    }

    @Override
    public int getSystemVolumeSize() {
        return userRepository.getSystemVolumeSize();
    }

    @Override
    public void setImmobilizationVolumeSize(int volume) {
        userRepository.setImmobilizationVolumeSize(volume);
    }

    @Override
    public void setVolumeType(boolean immobilization) {
        userRepository.setVolumeType(immobilization);
    }

    @Override
    public int getImmobilizationVolumeSize() {
        return userRepository.getImmobilizationVolumeSize();
    }

    @Override
    public void setSystemVolumeSize(int volume) {
        userRepository.setSystemVolumeSize(volume);
    }
}
