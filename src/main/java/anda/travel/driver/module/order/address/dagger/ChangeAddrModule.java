/*
 * Dagger module for the address screen: provideView returns the ChangeAddrContract.View handed to
 * the constructor, the same object each call.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.driver.module.order.address.ChangeAddrContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the address screen's view to its presenter.
 */
@Module
public class ChangeAddrModule {
    private final ChangeAddrContract.View view;

    public ChangeAddrModule(ChangeAddrContract.View view) {
        this.view = view;
    }

    @Provides
    public ChangeAddrContract.View provideView() {
        return view;
    }
}
