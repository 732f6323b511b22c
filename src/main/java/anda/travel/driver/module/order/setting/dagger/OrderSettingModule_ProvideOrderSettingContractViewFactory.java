/*
 * Turns OrderSettingModule's provideOrderSettingContractView method into a Factory, so the
 * component can pass the contract view to the presenter factory on demand.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class OrderSettingModule_ProvideOrderSettingContractViewFactory
    implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
    this.module = module;
  }

  @Override
  public OrderSettingContract.View get() {
    // Calls the module method again on every get(). A null return throws instead of being passed
    // on, because this binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideOrderSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }
}
