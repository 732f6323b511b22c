/*
 * Dagger module carrying the volume screen's view into the graph as VolumeContract.View.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class VolumeModule {
    private final VolumeContract.View view;

    public VolumeModule(VolumeContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored reference itself on each call.
     */
    @Provides
    public VolumeContract.View provideVolumeContractView() {
        return view;
    }
}
