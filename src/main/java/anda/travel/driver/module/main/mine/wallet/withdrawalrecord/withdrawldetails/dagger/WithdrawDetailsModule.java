/*
 * Dagger module that supplies the view given at construction wherever a component using it needs
 * WithdrawDetailsContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class WithdrawDetailsModule {
    private final WithdrawDetailsContract.View view;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        this.view = view;
    }

    /**
     * Returns the one instance passed to the constructor, on every call.
     */
    @Provides
    public WithdrawDetailsContract.View provideWithdrawDetailsContractView() {
        return view;
    }
}
