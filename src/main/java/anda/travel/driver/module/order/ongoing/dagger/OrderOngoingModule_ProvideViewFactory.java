/*
 * Supplies the ongoing-order view by calling the module's provideView on every get, without
 * caching it. A null from the module raises a NullPointerException instead of being passed on.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {

    private final OrderOngoingModule module;

    public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
        this.module = module;
    }

    public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
        return new OrderOngoingModule_ProvideViewFactory(module);
    }

    @Override
    public OrderOngoingContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
