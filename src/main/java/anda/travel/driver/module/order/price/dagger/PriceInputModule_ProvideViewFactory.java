/*
 * Wraps a PriceInputModule as a provider of its view, so the presenter factory can ask for the
 * view only when it needs one.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
    private final PriceInputModule module;

    public PriceInputModule_ProvideViewFactory(PriceInputModule module) {
        this.module = module;
    }

    public static Factory<PriceInputContract.View> create(PriceInputModule module) {
        return new PriceInputModule_ProvideViewFactory(module);
    }

    @Override
    public PriceInputContract.View get() {
        return Preconditions.checkNotNull(
                this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
