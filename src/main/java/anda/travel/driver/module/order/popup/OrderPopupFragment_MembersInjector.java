/*
 * Assigns an OrderPopupPresenter to an OrderPopupFragment's presenter field, taking it from the
 * provider given at creation.
 */
package anda.travel.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
    private final Provider<OrderPopupPresenter> presenterProvider;

    public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<OrderPopupFragment> create(Provider<OrderPopupPresenter> provider) {
        return new OrderPopupFragment_MembersInjector(provider);
    }

    /**
     * Unlike injectMembers, this static path has no null check, so a null fragment fails only
     * after provider.get() has run.
     */
    public static void injectPresenter(OrderPopupFragment orderPopupFragment, Provider<OrderPopupPresenter> provider) {
        orderPopupFragment.presenter = provider.get();
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OrderPopupFragment orderPopupFragment) {
        // The null check runs before the provider is asked for a presenter.
        if (orderPopupFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        orderPopupFragment.presenter = this.presenterProvider.get();
    }
}
