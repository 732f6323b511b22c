/*
 * Sets PwdModifyActivity.presenter from a provider and calls get() once per injection, so each
 * activity instance receives whatever the provider builds at that moment.
 */
package anda.travel.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity> {

    private final Provider<PwdModifyPresenter> presenterProvider;

    public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PwdModifyActivity> create(Provider<PwdModifyPresenter> presenterProvider) {
        return new PwdModifyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PwdModifyActivity instance) {
        // A null activity fails with NullPointerException, and the provider is not called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets the field on a single instance from the provider, without the null guard that
     * injectMembers applies.
     */
    public static void injectPresenter(PwdModifyActivity instance, Provider<PwdModifyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
