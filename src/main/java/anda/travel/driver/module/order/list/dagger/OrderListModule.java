/*
 * Dagger module that keeps the order list fragment given to its constructor and provides it
 * wherever OrderListContract.View is injected.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the trip list's view to its presenter.
 */
@Module
public class OrderListModule {
    private final OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderListContract.View provideOrderListContractView() {
        return view;
    }
}
