/*
 * Dagger factory for the navigation view: each get() calls provideView() on the ANavigateModule it
 * was built with and fails with a NullPointerException if that returns null.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.driver.module.amap.ANavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ANavigateModule_ProvideViewFactory
        implements Factory<ANavigateContract.View> {
    private final ANavigateModule module;

    public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
        this.module = module;
    }

    public static Factory<ANavigateContract.View> create(ANavigateModule module) {
        return new ANavigateModule_ProvideViewFactory(module);
    }

    @Override
    public ANavigateContract.View get() {
        // DaggerANavigateComponent uses this as the view provider it hands to the presenter
        // factory.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
