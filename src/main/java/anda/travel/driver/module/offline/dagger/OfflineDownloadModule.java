/*
 * Dagger module that keeps the OfflineDownloadContract.View passed in and returns that same object
 * from provideView on every call.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineDownloadContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the offline map page's view to its presenter.
 */
@Module
public class OfflineDownloadModule {
    private final OfflineDownloadContract.View view;

    public OfflineDownloadModule(OfflineDownloadContract.View view) {
        this.view = view;
    }

    @Provides
    public OfflineDownloadContract.View provideView() {
        return view;
    }
}
