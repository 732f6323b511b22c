/*
 * Dagger module for the cancel screen: provideView returns the OrderCancelContract.View passed to
 * the constructor, the same instance each time.
 */
package anda.travel.driver.module.order.cancel.dagger;

import anda.travel.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the OrderCancel screen's view to its presenter.
 */
@Module
public class OrderCancelModule {
    private final OrderCancelContract.View view;

    public OrderCancelModule(OrderCancelContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderCancelContract.View provideView() {
        return view;
    }
}
