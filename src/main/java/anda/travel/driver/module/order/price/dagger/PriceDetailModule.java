/*
 * Dagger module made with the PriceDetail view; it gives that instance to its component wherever
 * PriceDetailContract.View is needed.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the PriceDetail screen's view to its presenter.
 */
@Module
public class PriceDetailModule {
    private final PriceDetailContract.View view;

    public PriceDetailModule(PriceDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public PriceDetailContract.View provideView() {
        return view;
    }
}
