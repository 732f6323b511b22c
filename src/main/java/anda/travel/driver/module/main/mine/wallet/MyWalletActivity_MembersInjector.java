/*
 * Injects a presenter into MyWalletActivity's presenter field. injectMembers rejects a null
 * activity and then asks the provider for a presenter. The static injectPresenter makes the same
 * assignment without the null check.
 */
package anda.travel.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
    private final Provider<MyWalletPresenter> presenterProvider;

    public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyWalletActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is overwritten on every call; with MyWalletPresenter_Factory as the provider,
        // each call yields a new presenter.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> presenterProvider) {
        return new MyWalletActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(MyWalletActivity instance, Provider<MyWalletPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
