/*
 * Dagger module created in OrderPopupFragment.onCreateView with that fragment; it hands the same
 * instance to whatever in the component needs OrderPopupContract.View.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the order popup's view to its presenter.
 */
@Module
public class OrderPopupModule {
    private final OrderPopupContract.View view;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderPopupContract.View provideOrderPopupContractView() {
        return view;
    }
}
