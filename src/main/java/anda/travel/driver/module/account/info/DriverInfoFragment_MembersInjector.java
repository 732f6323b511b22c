/*
 * Assigns DriverInfoFragment.presenter from a provider and calls get() once per injection, so each
 * fragment receives whatever the provider builds at that moment.
 */
package anda.travel.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
    private final Provider<DriverInfoPresenter> presenterProvider;

    public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriverInfoFragment> create(Provider<DriverInfoPresenter> presenterProvider) {
        return new DriverInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriverInfoFragment instance) {
        // A null target fails with NullPointerException before the provider is touched, so no
        // presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static form that sets the field on one instance and asks the provider for a value on each
     * call.
     */
    public static void injectPresenter(DriverInfoFragment instance, Provider<DriverInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
