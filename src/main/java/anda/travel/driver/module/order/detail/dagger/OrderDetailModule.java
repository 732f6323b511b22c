/*
 * Dagger module that keeps the order detail view passed to its constructor and provides it as
 * OrderDetailContract.View, the view OrderDetailPresenter's constructor receives.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.driver.module.order.detail.OrderDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the OrderDetail screen's view to its presenter.
 */
@Module
public class OrderDetailModule {
    private final OrderDetailContract.View view;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderDetailContract.View provideOrderDetailContractView() {
        return view;
    }
}
