/*
 * Adapts PwdModifyModule to Dagger's Factory interface, so providers can ask the module for the
 * PwdModifyContract.View whenever they need it.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory implements Factory<PwdModifyContract.View> {
    private final PwdModifyModule module;

    public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module) {
        this.module = module;
    }

    @Override
    public PwdModifyContract.View get() {
        // Calls the module on every get() with no caching. A null from
        // providePwdModifyContractView becomes a NullPointerException with this message.
        return Preconditions
                .checkNotNull(module.providePwdModifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PwdModifyContract.View> create(PwdModifyModule module) {
        return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
    }
}
