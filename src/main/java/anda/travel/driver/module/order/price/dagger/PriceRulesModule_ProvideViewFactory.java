/*
 * Wraps a PriceRulesModule as a provider of its view, so the presenter factory can ask for the
 * view only when it needs one.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceRulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceRulesModule_ProvideViewFactory implements Factory<PriceRulesContract.View> {
    private final PriceRulesModule module;

    public PriceRulesModule_ProvideViewFactory(PriceRulesModule module) {
        this.module = module;
    }

    public static Factory<PriceRulesContract.View> create(PriceRulesModule module) {
        return new PriceRulesModule_ProvideViewFactory(module);
    }

    @Override
    public PriceRulesContract.View get() {
        return Preconditions.checkNotNull(
                this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
