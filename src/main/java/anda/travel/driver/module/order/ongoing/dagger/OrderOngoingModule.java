/*
 * Dagger module that keeps the trip fragment given to its constructor and provides it wherever
 * OrderOngoingContract.View is injected.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the trip screen's view to its presenter.
 */
@Module
public class OrderOngoingModule {
    private final OrderOngoingContract.View view;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderOngoingContract.View provideView() {
        return view;
    }
}
