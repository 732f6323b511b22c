/*
 * Dagger module carrying the withdrawal screen's view into the graph, returned whenever
 * WithdrawalContract.View is requested.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class WithdrawalModule {
    private final WithdrawalContract.View view;

    public WithdrawalModule(WithdrawalContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored reference; nothing is built here.
     */
    @Provides
    public WithdrawalContract.View provideWithdrawalContractView() {
        return view;
    }
}
