/*
 * Wraps BillModule's view-providing method in a Dagger Factory, so the bill component can pass the
 * screen's view to the presenter factory. Each get() calls the module again.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillContractViewFactory
    implements Factory<BillContract.View> {
  private final BillModule module;

  public BillModule_ProvideBillContractViewFactory(BillModule module) {
    this.module = module;
  }

  @Override
  public BillContract.View get() {
    // A null from the module fails here with a NullPointerException, because the module method is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideBillContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillContract.View> create(BillModule module) {
    return new BillModule_ProvideBillContractViewFactory(module);
  }
}
