/*
 * Supplies the driver center view to Dagger by calling the module's
 * provideDriverCenterContractView on each get.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory
    implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {
    // Because the method is not marked @Nullable, a null view from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }
}
