/*
 * Adapts WithdrawalModule's provideWithdrawalContractView method into a Factory, so the component
 * can hand the withdrawal view to the presenter factory.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalContractViewFactory implements Factory<WithdrawalContract.View> {
    private final WithdrawalModule module;

    public WithdrawalModule_ProvideWithdrawalContractViewFactory(WithdrawalModule module) {
        this.module = module;
    }

    public static Factory<WithdrawalContract.View> create(WithdrawalModule module) {
        return new WithdrawalModule_ProvideWithdrawalContractViewFactory(module);
    }

    @Override
    public WithdrawalContract.View get() {
        // The module method is called again on every get. If it returns null, a
        // NullPointerException with this message is raised.
        return Preconditions.checkNotNull(
                module.provideWithdrawalContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
