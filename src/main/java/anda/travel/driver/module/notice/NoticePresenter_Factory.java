/*
 * Creates a NoticePresenter on each get(). It pulls the view and the repository from their
 * providers and calls the constructor. It then runs the members injector on the new instance
 * before returning it.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
    /**
     * Runs after construction, for any field or method injection on the presenter.
     */
    private final MembersInjector<NoticePresenter> noticePresenterMembersInjector;

    private final Provider<NoticeContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public NoticePresenter_Factory(MembersInjector<NoticePresenter> noticePresenterMembersInjector, Provider<NoticeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.noticePresenterMembersInjector = noticePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public NoticePresenter get() {
        return MembersInjectors.injectMembers(
                noticePresenterMembersInjector,
                new NoticePresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Wraps the constructor and returns the result typed as Factory.
     */
    public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> noticePresenterMembersInjector, Provider<NoticeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new NoticePresenter_Factory(noticePresenterMembersInjector, viewProvider, userRepositoryProvider);
    }
}
