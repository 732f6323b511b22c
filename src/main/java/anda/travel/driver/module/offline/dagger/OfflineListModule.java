/*
 * Dagger module that keeps the OfflineListContract.View passed in and returns that same instance
 * from provideView each time.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the offline map page's view to its presenter.
 */
@Module
public class OfflineListModule {
    private final OfflineListContract.View view;

    public OfflineListModule(OfflineListContract.View view) {
        this.view = view;
    }

    @Provides
    public OfflineListContract.View provideView() {
        return view;
    }
}
