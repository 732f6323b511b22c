/*
 * Supplies the withdrawal details view to the dependency graph by asking the module on every
 * get(). It holds the module exactly as given and caches no result.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory implements Factory<WithdrawDetailsContract.View> {
    private final WithdrawDetailsModule module;

    public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(WithdrawDetailsModule module) {
        this.module = module;
    }

    @Override
    public WithdrawDetailsContract.View get() {
        // A null from the module's provide method throws NullPointerException here, so it never
        // reaches the presenter.
        return Preconditions.checkNotNull(
                module.provideWithdrawDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {
        return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
    }
}
