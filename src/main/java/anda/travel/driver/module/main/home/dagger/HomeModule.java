/*
 * Keeps the view passed to the constructor and returns that same instance from its single
 * @Provides method, without a null check of its own.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the home page's view to its presenter.
 */
@Module
public class HomeModule {
    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    public HomeContract.View provideHomeContractView() {
        return view;
    }
}
