/*
 * Adapts SelectCarModule.provideView() to a Provider and calls the module again on each get().
 */
package anda.travel.driver.module.car.dagger;

import anda.travel.driver.module.car.SelectCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCarModule_ProvideViewFactory implements Factory<SelectCarContract.View> {
  private final SelectCarModule module;

  public SelectCarModule_ProvideViewFactory(SelectCarModule module) {
    this.module = module;
  }

  @Override
  public SelectCarContract.View get() {
    // A null view from the module throws a NullPointerException with this message, so consumers
    // never receive a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCarContract.View> create(SelectCarModule module) {
    return new SelectCarModule_ProvideViewFactory(module);
  }
}
