/*
 * Adapts OrderPopupModule into a provider of the popup's view, calling
 * provideOrderPopupContractView() anew on each get() with no caching.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory implements Factory<OrderPopupContract.View> {
    private final OrderPopupModule module;

    public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
        this.module = module;
    }

    public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
        return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException here, rather than being passed on to
     * the presenter.
     */
    @Override
    public OrderPopupContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderPopupContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
