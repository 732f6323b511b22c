/*
 * Dagger module that hands the duty bar's view, given at construction, to the duty presenter.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the duty bar's view to its presenter.
 */
@Module
public class DutyModule {
    private final DutyContract.View view;

    public DutyModule(DutyContract.View view) {
        this.view = view;
    }

    @Provides
    public DutyContract.View provideDutyContractView() {
        return view;
    }
}
