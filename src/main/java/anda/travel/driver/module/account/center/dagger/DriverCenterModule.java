/*
 * Hands the driver center screen's view, passed in at construction, to Dagger, which provides that
 * same instance wherever the contract view is needed.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class DriverCenterModule {
    private final DriverCenterContract.View view;

    public DriverCenterModule(DriverCenterContract.View view) {
        this.view = view;
    }

    @Provides
    public DriverCenterContract.View provideDriverCenterContractView() {
        return view;
    }
}
