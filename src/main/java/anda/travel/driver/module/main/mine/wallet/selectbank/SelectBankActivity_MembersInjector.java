/*
 * Fills the presenter field of a SelectBankActivity from a Provider, which is how
 * DaggerSelectBankComponent hands the activity its SelectBankPresenter. injectMembers calls the
 * provider once per activity, and injectPresenter does the same for a given provider but without
 * the null check.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBankActivity_MembersInjector implements MembersInjector<SelectBankActivity> {
    private final Provider<SelectBankPresenter> presenterProvider;

    public SelectBankActivity_MembersInjector(Provider<SelectBankPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectBankActivity> create(Provider<SelectBankPresenter> presenterProvider) {
        return new SelectBankActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectBankActivity instance) {
        // A null activity fails with a NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
    public static void injectPresenter(SelectBankActivity instance, Provider<SelectBankPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
