/*
 * Dagger module made with the order settings view; it gives that instance to its component
 * wherever OrderSettingContract.View is needed.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the order settings screen's view to its presenter.
 */
@Module
public class OrderSettingModule {
    private final OrderSettingContract.View view;

    public OrderSettingModule(OrderSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderSettingContract.View provideOrderSettingContractView() {
        return view;
    }
}
