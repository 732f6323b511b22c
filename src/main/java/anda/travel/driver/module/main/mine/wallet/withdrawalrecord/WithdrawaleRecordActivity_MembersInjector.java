/*
 * Sets a WithdrawaleRecordActivity's presenter field from a presenter provider, taking a fresh
 * value from the provider on each injection.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawaleRecordActivity_MembersInjector implements MembersInjector<WithdrawaleRecordActivity> {
    private final Provider<WithdrawaleRecordPresenter> presenterProvider;

    public WithdrawaleRecordActivity_MembersInjector(Provider<WithdrawaleRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawaleRecordActivity> create(
            Provider<WithdrawaleRecordPresenter> presenterProvider) {
        return new WithdrawaleRecordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawaleRecordActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Performs the same assignment for a single field, without the null check that injectMembers
     * applies.
     */
    public static void injectPresenter(
            WithdrawaleRecordActivity instance, Provider<WithdrawaleRecordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
