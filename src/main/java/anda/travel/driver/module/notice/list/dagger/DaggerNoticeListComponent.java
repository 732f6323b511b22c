/*
 * Wires NoticeListActivity to a presenter. The Builder collects a NoticeListModule and an
 * AppComponent and fails unless both are set. initialize chains the providers: the view comes from
 * the module, the user repository from the app component, NoticeListPresenter_Factory takes both,
 * and a members injector assigns the result to the activity. inject simply runs that injector, so
 * each injected activity gets a newly built presenter.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.notice.list.NoticeListActivity;
import anda.travel.driver.module.notice.list.NoticeListActivity_MembersInjector;
import anda.travel.driver.module.notice.list.NoticeListContract;
import anda.travel.driver.module.notice.list.NoticeListPresenter;
import anda.travel.driver.module.notice.list.NoticeListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component injecting the notice list activity.
 *
 */
@SuppressWarnings("unchecked")
public final class DaggerNoticeListComponent implements NoticeListComponent {
    private Provider<NoticeListContract.View> view;

    private Provider<UserRepository> userRepository;

    private Provider<NoticeListPresenter> presenterProvider;

    /**
     * Set last in initialize; inject delegates to it.
     */
    private MembersInjector<NoticeListActivity> noticeFragmentMembersInjector;

    private DaggerNoticeListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NoticeListActivity fragment) {
        noticeFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The steps follow dependency order: the view and repository providers have to exist before
     * the presenter factory captures them, and that factory has to exist before the members
     * injector does.
     */
    private void initialize(final Builder builder) {
        this.view = NoticeListModule_ProvideViewFactory.create(builder.module);

        // Nothing is cached here; the app component is asked for the repository on every get. A
        // null result raises an error with the message below.
        this.userRepository = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op injector suits NoticeListPresenter, whose dependencies all arrive through its
        // constructor.
        this.presenterProvider = NoticeListPresenter_Factory.create(
                        MembersInjectors.<NoticeListPresenter>noOp(), view,
                        userRepository);

        this.noticeFragmentMembersInjector =
                        NoticeListActivity_MembersInjector.create(presenterProvider);
    }

    /**
     * Builder of Component
     *
     */
    public static final class Builder {
        private NoticeListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public NoticeListComponent build() {
            // Each missing dependency throws IllegalStateException naming its type, so a
            // half-built component never exists.
            if (module == null) {
                throw new IllegalStateException(NoticeListModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerNoticeListComponent(this);
        }

        public Builder setModule(NoticeListModule module) {
            // The setters reject null straight away, so build only has to catch dependencies that
            // were never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
