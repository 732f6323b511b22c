/*
 * Wraps a PriceCheckModule as a provider of its view, so the presenter factory can ask for the
 * view only when it needs one.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
    private final PriceCheckModule module;

    public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
        this.module = module;
    }

    public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
        return new PriceCheckModule_ProvideViewFactory(module);
    }

    @Override
    public PriceCheckContract.View get() {
        return Preconditions.checkNotNull(
                this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
