/*
 * Builds the payment presenter. Each get pulls a view, an order repository and a user repository
 * from their providers, passes them to the constructor and then runs the members injector on the
 * new object before returning it. Nothing is cached, so each get makes a new presenter.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 费用结算
 */
public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
    /**
     * Applied after construction, so any field injection sees constructor arguments that are
     * already set.
     */
    private final MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector;

    private final Provider<OrderPayContract.View> viewProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public OrderPayPresenter_Factory(
            MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
            Provider<OrderPayContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.orderPayPresenterMembersInjector = orderPayPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderPayPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns that same
        // instance. The providers are called left to right: view, then order repository, then user
        // repository.
        return MembersInjectors.injectMembers(
                orderPayPresenterMembersInjector,
                new OrderPayPresenter(
                        viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static shortcut for the constructor, used by components when they wire the presenter
     * provider.
     */
    public static Factory<OrderPayPresenter> create(
            MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
            Provider<OrderPayContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new OrderPayPresenter_Factory(
                orderPayPresenterMembersInjector,
                viewProvider,
                orderRepositoryProvider,
                userRepositoryProvider);
    }
}
