/*
 * Supplies the pay screen's view to the graph by delegating to OrderPayModule.provideView. The
 * module is held from construction onward, and provideView is called anew on each get().
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
    private final OrderPayModule module;

    public OrderPayModule_ProvideViewFactory(OrderPayModule orderPayModule) {
        this.module = orderPayModule;
    }

    public static Factory<OrderPayContract.View> create(OrderPayModule orderPayModule) {
        return new OrderPayModule_ProvideViewFactory(orderPayModule);
    }

    @Override // javax.inject.Provider
    public OrderPayContract.View get() {
        // A null view from the module fails here with a NullPointerException instead of being
        // handed on to the presenter.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
