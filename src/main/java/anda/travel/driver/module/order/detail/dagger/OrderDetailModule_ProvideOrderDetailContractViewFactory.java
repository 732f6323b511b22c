/*
 * Adapts OrderDetailModule's view method to a Factory. Each get() calls
 * provideOrderDetailContractView() again and throws if it returns null, so the module alone
 * decides whether the same view comes back every time.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<OrderDetailContract.View> {
    private final OrderDetailModule module;

    public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.View get() {
        return Preconditions.checkNotNull(module.provideOrderDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor; the module is stored without a null check here.
     */
    public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
        return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
    }
}
