/*
 * Wraps ChangeAddrModule.provideView as a Dagger factory: each get asks the module again for the
 * view and throws a NullPointerException if it returns null, since the binding is not marked
 * nullable.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.driver.module.order.address.ChangeAddrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddrModule_ProvideViewFactory implements Factory<ChangeAddrContract.View> {
  private final ChangeAddrModule module;

  public ChangeAddrModule_ProvideViewFactory(ChangeAddrModule module) {
    this.module = module;
  }

  @Override
  public ChangeAddrContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeAddrContract.View> create(ChangeAddrModule module) {
    return new ChangeAddrModule_ProvideViewFactory(module);
  }
}
