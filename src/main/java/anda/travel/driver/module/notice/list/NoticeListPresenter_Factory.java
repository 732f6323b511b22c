/*
 * Builds a NoticeListPresenter on each get. It takes a view and a user repository from the two
 * providers, calls the constructor, then passes the new instance through the members injector; the
 * list component supplies a no-op injector. Nothing is cached, so two calls give two separate
 * presenters, each with freshly fetched dependencies.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory of NoticeListPresenter
 *
 */
public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
    private final MembersInjector<NoticeListPresenter> membersInjector;
    private final Provider<NoticeListContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public NoticeListPresenter_Factory(
                    MembersInjector<NoticeListPresenter> membersInjector,
                    Provider<NoticeListContract.View>viewProvider,
                    Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public NoticeListPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, so field injection happens after construction.
        return MembersInjectors.injectMembers(
                        membersInjector, new NoticeListPresenter(viewProvider.get(),
                                        userRepositoryProvider.get()));
    }

    public static Factory<NoticeListPresenter> create(
                    MembersInjector<NoticeListPresenter> membersInjector,
                    Provider<NoticeListContract.View> viewProvider,
                    Provider<UserRepository> userRepositoryProvider) {
        return new NoticeListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
