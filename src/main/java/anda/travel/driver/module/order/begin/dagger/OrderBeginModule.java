/*
 * Dagger module for the pick-up screen: provideView returns the OrderBeginContract.View stored at
 * construction, the same object on every call.
 */
package anda.travel.driver.module.order.begin.dagger;

import anda.travel.driver.module.order.begin.OrderBeginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the pick-up screen's view to its presenter.
 */
@Module
public class OrderBeginModule {
    private final OrderBeginContract.View view;

    public OrderBeginModule(OrderBeginContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderBeginContract.View provideView() {
        return view;
    }
}
