/*
 * Dagger module for the complaint screen: provideView hands out the OrderComplainContract.View
 * given to the constructor, the same object every call.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the OrderComplain screen's view to its presenter.
 */
@Module
public class OrderComplainModule {
    private final OrderComplainContract.View view;

    public OrderComplainModule(OrderComplainContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderComplainContract.View provideView() {
        return view;
    }
}
