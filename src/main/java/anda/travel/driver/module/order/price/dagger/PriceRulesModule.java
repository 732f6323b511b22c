/*
 * Holds the view given at construction and offers it as the PriceRulesContract.View binding.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceRulesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceRulesModule {
    private PriceRulesContract.View view;

    /**
     * A null view is accepted here but throws later, in PriceRulesModule_ProvideViewFactory.get.
     */
    public PriceRulesModule(PriceRulesContract.View view) {
        this.view = view;
    }

    @Provides
    PriceRulesContract.View provideView() {
        return view;
    }
}
