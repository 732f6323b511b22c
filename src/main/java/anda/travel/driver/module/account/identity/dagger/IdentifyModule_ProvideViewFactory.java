/*
 * Supplies the identity screen's view by calling IdentifyModule.provideView on every get(). A null
 * from the module fails at once with NullPointerException carrying the message below, instead of
 * reaching the presenter.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
    private final IdentifyModule module;

    public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
        this.module = module;
    }

    public static Factory<IdentifyContract.View> create(IdentifyModule module) {
        return new IdentifyModule_ProvideViewFactory(module);
    }

    @Override
    public IdentifyContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
