/*
 * Adapts DriverInfoMoudle.provideDriverInfoContractView to the Factory interface. Each get() calls
 * the module method again and turns a null result into a NullPointerException with the message
 * below, so consumers never receive a null view.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverInfoMoudle_ProvideDriverInfoContractViewFactory
        implements Factory<DriverInfoContract.View> {
    private final DriverInfoMoudle module;

    public DriverInfoMoudle_ProvideDriverInfoContractViewFactory(DriverInfoMoudle module) {
        this.module = module;
    }

    public static Factory<DriverInfoContract.View> create(DriverInfoMoudle module) {
        return new DriverInfoMoudle_ProvideDriverInfoContractViewFactory(module);
    }

    @Override
    public DriverInfoContract.View get() {
        return Preconditions.checkNotNull(module.provideDriverInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
