/*
 * Members injector for the detail activity. It sets the presenter field from the given provider,
 * calling get() anew on each injectMembers, and rejects a null activity with NullPointerException.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsActivity_MembersInjector implements MembersInjector<WithdrawDetailsActivity> {
    private final Provider<WithdrawDetailsPresenter> presenterProvider;

    public WithdrawDetailsActivity_MembersInjector(Provider<WithdrawDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WithdrawDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is package-private, so this class must stay in the activity's package to
        // assign it.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<WithdrawDetailsActivity> create(Provider<WithdrawDetailsPresenter> presenterProvider) {
        return new WithdrawDetailsActivity_MembersInjector(presenterProvider);
    }
}
