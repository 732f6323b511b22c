/*
 * Dagger module that holds the bill screen's view and returns it for BillContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class BillModule {
    private final BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    /**
     * The same stored reference comes back on each call.
     */
    @Provides
    public BillContract.View provideBillContractView() {
        return view;
    }
}
