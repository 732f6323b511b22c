/*
 * Dagger module that hands the dispatch screen's view, given at construction, to whatever depends
 * on DispatchContract.View.
 */
package anda.travel.driver.module.dispatch.dagger;

import anda.travel.driver.module.dispatch.DispatchContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the dispatch screen's view to its presenter.
 */
@Module
public class DispatchModule {
    private final DispatchContract.View view;

    public DispatchModule(DispatchContract.View view) {
        this.view = view;
    }

    @Provides
    public DispatchContract.View provideView() {
        return view;
    }
}
