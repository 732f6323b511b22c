/*
 * Supplies the order list's contract View. Each get() calls
 * OrderListModule.provideOrderListContractView and throws if that returns null. create is the
 * static entry that the component uses.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListContractViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {  
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored as passed, with no null check. DaggerOrdreListComponent passes only a
   * module that its Builder has already checked.
   */
  public static Factory<OrderListContract.View> create(OrderListModule module) {  
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
