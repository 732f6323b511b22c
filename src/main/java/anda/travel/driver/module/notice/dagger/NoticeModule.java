/*
 * Dagger module that hands the NoticeContract.View given to its constructor to the notice bar's
 * component; provideView returns that same instance every time.
 */
package anda.travel.driver.module.notice.dagger;

import anda.travel.driver.module.notice.NoticeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the notice bar's view to its presenter.
 */
@Module
public class NoticeModule {
    private final NoticeContract.View view;

    public NoticeModule(NoticeContract.View view) {
        this.view = view;
    }

    @Provides
    public NoticeContract.View provideView() {
        return view;
    }
}
