/*
 * Creates an OrderListPresenter on each get(). It pulls the view, the order repository and the
 * user repository from their providers in that order, passes them to the constructor, then runs
 * the members injector on the new instance. create is a static shortcut for the constructor.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    private final MembersInjector<OrderListPresenter> membersInjector;
    private final Provider<OrderListContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderListContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderListPresenter get() {
        // injectMembers returns the same instance after injecting it, so callers get the fully
        // injected presenter.
        return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderListContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new OrderListPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
    }
}
