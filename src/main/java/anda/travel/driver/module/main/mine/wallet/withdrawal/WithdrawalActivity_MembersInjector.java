/*
 * Sets WithdrawalActivity's injected presenter field, taking a value from the provider on each
 * call.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
    private final Provider<WithdrawalPresenter> presenterProvider;

    public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawalActivity> create(Provider<WithdrawalPresenter> presenterProvider) {
        return new WithdrawalActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawalActivity instance) {
        // A null target is rejected with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static form of the same assignment, with no null check on the instance.
     */
    public static void injectPresenter(WithdrawalActivity instance, Provider<WithdrawalPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
