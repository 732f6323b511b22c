/*
 * Dagger module made with the PriceInput view; it gives that instance to its component wherever
 * PriceInputContract.View is needed.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the PriceInput screen's view to its presenter.
 */
@Module
public class PriceInputModule {
    private final PriceInputContract.View view;

    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    public PriceInputContract.View provideView() {
        return view;
    }
}
