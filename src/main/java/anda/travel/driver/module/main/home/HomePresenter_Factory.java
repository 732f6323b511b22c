/*
 * Creates HomePresenter instances for Dagger. It holds one provider per constructor argument and a
 * members injector, and builds a new presenter from the providers' current values on each get
 * call. create is the static entry point that DaggerHomeComponent uses.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Runs after construction; DaggerHomeComponent passes MembersInjectors.noOp(), so no fields
     * are injected after the constructor.
     */
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<HomeContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<DispatchRepository> dispatchRepositoryProvider;
    private final Provider<OfflineRepository> offlineRepositoryProvider;

    public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector, Provider<HomeContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.dispatchRepositoryProvider = dispatchRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<HomeContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider) {
        return new HomePresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, dispatchRepositoryProvider, offlineRepositoryProvider);
    }

    @Override
    public HomePresenter get() {
        // Every call builds a new presenter and asks each provider again. The arguments follow the
        // constructor order: view, order, user, message, dispatch, offline.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get(), dispatchRepositoryProvider.get(), offlineRepositoryProvider.get()));
    }
}
