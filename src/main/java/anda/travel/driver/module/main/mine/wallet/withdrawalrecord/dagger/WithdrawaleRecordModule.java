/*
 * Dagger module built with the withdrawal records screen's view; the component's view factory
 * calls it for WithdrawaleRecordContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class WithdrawaleRecordModule {
    private final WithdrawaleRecordContract.View view;

    public WithdrawaleRecordModule(WithdrawaleRecordContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's reference on each call, so the presenter gets the activity itself.
     */
    @Provides
    public WithdrawaleRecordContract.View provideView() {
        return view;
    }
}
