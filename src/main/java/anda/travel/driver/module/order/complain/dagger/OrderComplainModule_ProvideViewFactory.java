/*
 * Turns OrderComplainModule.provideView() into a Factory. Each get() calls the module again, and
 * create() is how the component builds the view provider that the presenter depends on.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    this.module = module;
  }

  @Override
  public OrderComplainContract.View get() {
    // A null view from the module is rejected here, so the presenter never receives a missing
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }
}
