/*
 * Dagger factory that hands out the view supplied by an AMapModule, calling provideView() on each
 * get() and rejecting a null result with a NullPointerException from Preconditions.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.driver.module.amap.AMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AMapModule_ProvideViewFactory
        implements Factory<AMapContract.View> {
    private final AMapModule module;

    public AMapModule_ProvideViewFactory(AMapModule module) {
        this.module = module;
    }

    public static Factory<AMapContract.View> create(AMapModule module) {
        return new AMapModule_ProvideViewFactory(module);
    }

    @Override
    public AMapContract.View get() {
        // The module is asked anew on every call; nothing is cached in this factory.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
