/*
 * Sets OrderComplainActivity's presenter field from a provider, either through an instance made by
 * create or through the static injectPresenter.
 */
package anda.travel.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector implements MembersInjector<OrderComplainActivity> {
    private final Provider<OrderComplainPresenter> presenterProvider;

    public OrderComplainActivity_MembersInjector(Provider<OrderComplainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderComplainActivity> create(Provider<OrderComplainPresenter> presenterProvider) {
        return new OrderComplainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderComplainActivity instance) {
        // A null activity is rejected with an explicit NullPointerException message before the
        // provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OrderComplainActivity instance, Provider<OrderComplainPresenter> presenterProvider) {
        // Does the same field assignment as injectMembers but without its null check on the
        // activity.
        instance.presenter = presenterProvider.get();
    }
}
