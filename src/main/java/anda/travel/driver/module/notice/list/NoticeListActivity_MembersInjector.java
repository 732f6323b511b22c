/*
 * Gives NoticeListActivity its presenter. Both injectMembers and the static injectPresenter take a
 * presenter from the provider and assign it to the activity's package-private field. Each call
 * therefore builds a new presenter if the provider does. DaggerNoticeListComponent creates this
 * injector with its presenter factory.
 */
package anda.travel.driver.module.notice.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector For Presenter
 *
 */
public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
    private final Provider<NoticeListPresenter> presenterProvider;

    public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NoticeListActivity> create(Provider<NoticeListPresenter> presenterProvider) {
        return new NoticeListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NoticeListActivity instance) {
        // A null activity fails here with a descriptive NullPointerException, before the provider
        // is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(NoticeListActivity instance,
                                       Provider<NoticeListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
