/*
 * Holds the driver info screen's view from its constructor and provides that one instance to
 * Dagger whenever DriverInfoContract.View is requested.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class DriverInfoMoudle {
    private final DriverInfoContract.View view;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public DriverInfoContract.View provideDriverInfoContractView() {
        return view;
    }
}
