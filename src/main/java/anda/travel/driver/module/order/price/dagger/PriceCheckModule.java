/*
 * Dagger module made with the fare check view; it gives that instance to the PriceCheck component
 * wherever PriceCheckContract.View is needed.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the PriceCheck screen's view to its presenter.
 */
@Module
public class PriceCheckModule {
    private final PriceCheckContract.View view;

    public PriceCheckModule(PriceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    public PriceCheckContract.View provideView() {
        return view;
    }
}
