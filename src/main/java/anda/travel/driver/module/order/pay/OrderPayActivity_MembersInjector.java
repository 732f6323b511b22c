/*
 * Sets the payment activity's presenter field from a provider. injectMembers rejects a null
 * activity with a NullPointerException before touching the provider. The static injectPresenter
 * does the same assignment without that null check.
 */
package anda.travel.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see OrderPayActivity
 */
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
    private final Provider<OrderPayPresenter> presenterProvider;

    public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderPayActivity> create(
            Provider<OrderPayPresenter> presenterProvider) {
        return new OrderPayActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether activities share one presenter
        // depends entirely on that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            OrderPayActivity instance, Provider<OrderPayPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
