/*
 * Supplies the dispatch view by asking the DispatchModule it holds on every get, and rejects a
 * null result.
 */
package anda.travel.driver.module.dispatch.dagger;

import anda.travel.driver.module.dispatch.DispatchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchModule_ProvideViewFactory implements Factory<DispatchContract.View> {
    private final DispatchModule module;

    public DispatchModule_ProvideViewFactory(DispatchModule module) {
        this.module = module;
    }

    public static Factory<DispatchContract.View> create(DispatchModule module) {
        return new DispatchModule_ProvideViewFactory(module);
    }

    @Override
    public DispatchContract.View get() {
        // checkNotNull throws a NullPointerException with this message when provideView returns
        // null, so consumers such as the presenter factory never get a null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
