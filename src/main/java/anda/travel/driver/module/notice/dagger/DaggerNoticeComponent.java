/*
 * Wires the notice fragment to a presenter. The Builder collects a NoticeModule and an
 * AppComponent and refuses to build unless both are set. The constructor then links providers in
 * dependency order: the view comes from the module, the user repository from the app component, a
 * presenter factory takes both, and a members injector hands the fragment a presenter. inject only
 * runs that injector, and nothing here caches a presenter, so each inject call builds a fresh one.
 */
package anda.travel.driver.module.notice.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.notice.NoticeContract;
import anda.travel.driver.module.notice.NoticeFragment;
import anda.travel.driver.module.notice.NoticeFragment_MembersInjector;
import anda.travel.driver.module.notice.NoticePresenter;
import anda.travel.driver.module.notice.NoticePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component injecting the notice fragment.
 *
 */
@SuppressWarnings("unchecked")
public final class DaggerNoticeComponent implements NoticeComponent {
    /**
     * Each provider field is assigned once, in initialize, and is not reassigned afterwards.
     */
    private Provider<NoticeContract.View> view;

    private Provider<UserRepository> userRepository;

    private Provider<NoticePresenter> presenterProvider;

    private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

    private DaggerNoticeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NoticeFragment fragment) {
        noticeFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each provider is created after the ones it consumes; reordering these steps would pass null
     * providers into NoticePresenter_Factory or the members injector.
     */
    private void initialize(final Builder builder) {
        this.view = NoticeModule_ProvideViewFactory.create(builder.module);

        // This provider keeps no repository of its own and asks the app component on every get. A
        // null answer fails at injection time with the message below.
        this.userRepository = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector works because the presenter receives all its dependencies
        // through its constructor.
        this.presenterProvider = NoticePresenter_Factory.create(
                        MembersInjectors.<NoticePresenter>noOp(), view,
                        userRepository);

        this.noticeFragmentMembersInjector =
                        NoticeFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Builder of Component
     *
     */
    public static final class Builder {
        private NoticeModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public NoticeComponent build() {
            // Both dependencies are required; a missing one throws here, naming its type, before
            // any provider exists.
            if (module == null) {
                throw new IllegalStateException(NoticeModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerNoticeComponent(this);
        }

        public Builder setModule(NoticeModule module) {
            // Null is rejected in the setter, so a null argument fails at this call rather than
            // later in build.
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
