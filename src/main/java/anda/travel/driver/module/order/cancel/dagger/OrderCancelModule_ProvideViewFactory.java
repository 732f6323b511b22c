/*
 * Wraps OrderCancelModule's provideView in a Factory, so the component can pass the cancel
 * screen's view to the presenter factory.
 */
package anda.travel.driver.module.order.cancel.dagger;

import anda.travel.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
    private final OrderCancelModule module;

    public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
        this.module = module;
    }

    public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
        return new OrderCancelModule_ProvideViewFactory(module);
    }

    @Override
    public OrderCancelContract.View get() {
        // Each get calls provideView again, and a null result throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
