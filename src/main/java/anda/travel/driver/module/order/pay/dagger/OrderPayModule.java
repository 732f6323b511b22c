/*
 * Dagger module that keeps the pay activity given to its constructor and provides it as
 * OrderPayContract.View, the view OrderPayPresenter's constructor receives.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the OrderPay screen's view to its presenter.
 */
@Module
public class OrderPayModule {
    private final OrderPayContract.View view;

    public OrderPayModule(OrderPayContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderPayContract.View provideView() {
        return view;
    }
}
