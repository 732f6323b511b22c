/*
 * Wraps a PriceDetailModule as a provider of its view, so the presenter factory can ask for the
 * view only when it needs one.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
    private final PriceDetailModule module;

    public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
        this.module = module;
    }

    public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
        return new PriceDetailModule_ProvideViewFactory(module);
    }

    @Override
    public PriceDetailContract.View get() {
        return Preconditions.checkNotNull(
                this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
