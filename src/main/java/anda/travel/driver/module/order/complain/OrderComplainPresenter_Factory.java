/*
 * Creates OrderComplainPresenter instances on demand. Each get takes a view, an order repository
 * and a user repository from their providers and builds a new presenter with them. It then runs
 * the members injector on that presenter before returning it. create is a static shortcut to the
 * constructor, so a component can hold the factory as a Provider.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
    private final MembersInjector<OrderComplainPresenter> membersInjector;
    private final Provider<OrderComplainContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public OrderComplainPresenter_Factory(
            MembersInjector<OrderComplainPresenter> membersInjector,
            Provider<OrderComplainContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderComplainPresenter get() {
        // The presenter comes back through injectMembers, so any field injection runs after the
        // constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector,
                new OrderComplainPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<OrderComplainPresenter> create(
            MembersInjector<OrderComplainPresenter> membersInjector,
            Provider<OrderComplainContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new OrderComplainPresenter_Factory(
                membersInjector,
                viewProvider,
                orderRepositoryProvider,
                userRepositoryProvider);
    }
}
