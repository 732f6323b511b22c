/*
 * Holds the navigation map's view from its constructor and provides that instance to Dagger for
 * the presenter's constructor.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.driver.module.amap.ANavigateContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the navigation map's view to its presenter.
 */
@Module
public class ANavigateModule {
    private final ANavigateContract.View view;

    public ANavigateModule(ANavigateContract.View view) {
        this.view = view;
    }

    @Provides
    public ANavigateContract.View provideView() {
        return view;
    }
}
