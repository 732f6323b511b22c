/*
 * Builds an OrderRemoteSource for Dagger from two stored providers, one for OrderApi and one for
 * UserRepository. Each get() asks both providers again and passes their results to a new
 * OrderRemoteSource. Whether separate instances share an api or repository object therefore
 * depends on how those providers are scoped.
 */
package anda.travel.driver.data.order.remote;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
    private final Provider<OrderApi> orderApiProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider,
                                     Provider<UserRepository> userRepositoryProvider) {
        this.orderApiProvider = orderApiProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderRemoteSource get() {
        // The api goes first and the repository second, matching the order of the
        // OrderRemoteSource constructor's parameters.
        return new OrderRemoteSource(
                orderApiProvider.get(), userRepositoryProvider.get());
    }

    /**
     * Does no caching, so each call returns a separate factory wrapping the given providers.
     */
    public static Factory<OrderRemoteSource> create(Provider<OrderApi> orderApiProvider,
                                                    Provider<UserRepository> userRepositoryProvider) {
        return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
    }
}
