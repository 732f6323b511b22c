/*
 * Dagger module for the notice list: provideView returns the one NoticeListContract.View passed to
 * the constructor, each time it is asked.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.module.notice.list.NoticeListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the notice list's view to its presenter.
 */
@Module
public class NoticeListModule {
    private final NoticeListContract.View view;

    public NoticeListModule(NoticeListContract.View view) {
        this.view = view;
    }

    @Provides
    public NoticeListContract.View provideView() {
        return view;
    }
}
