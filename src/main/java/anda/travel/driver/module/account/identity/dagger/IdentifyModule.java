/*
 * Holds the identify screen's view from its constructor and provides that one instance to Dagger
 * whenever IdentifyContract.View is requested.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class IdentifyModule {
    private final IdentifyContract.View view;

    public IdentifyModule(IdentifyContract.View view) {
        this.view = view;
    }

    @Provides
    public IdentifyContract.View provideView() {
        return view;
    }
}
