/*
 * Builds a MessagePresenter for Dagger from four providers, one per constructor argument, then
 * runs the members injector on the new object. Every get call asks each provider again and
 * constructs a separate presenter, so any sharing depends on how those providers are scoped. The
 * static create method only wraps the constructor.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    /**
     * Applied after construction. MessagePresenter's own fields are all set by its constructor or
     * initializers.
     */
    private final MembersInjector<MessagePresenter> membersInjector;
    private final Provider<MessageContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;

    public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector, Provider<MessageContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
	public MessagePresenter get() {
        // Provider order must match the constructor's parameters: view, user repository, message
        // repository, then order repository. The members injector runs on the new presenter, and
        // that same instance is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new MessagePresenter(this.viewProvider.get(), this
                .userRepositoryProvider.get(), this.messageRepositoryProvider.get(), this.orderRepositoryProvider
                .get()));
    }

    public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersInjector, Provider<MessageContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        return new MessagePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, messageRepositoryProvider, orderRepositoryProvider);
    }
}
