package anda.travel.driver.module.car.dagger;

import anda.travel.driver.module.car.SelectCarContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the car selection screen's view to its presenter.
 */
@Module
public class SelectCarModule {
    private final SelectCarContract.View view;

    public SelectCarModule(SelectCarContract.View view) {
        this.view = view;
    }

    @Provides
    public SelectCarContract.View provideView() {
        return view;
    }
}
