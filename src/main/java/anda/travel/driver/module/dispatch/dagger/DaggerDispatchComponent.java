/*
 * Builds the object graph that fills a DispatchFragment. A builder collects a DispatchModule and
 * an AppComponent, and both are required. The constructor wires the providers once: the view comes
 * from the module, and the two repositories are read from the AppComponent on each get. These feed
 * the presenter factory, whose provider goes to the fragment's members injector. inject only
 * delegates to that injector, so build must succeed before any fragment can be filled.
 */
package anda.travel.driver.module.dispatch.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.dispatch.DispatchContract;
import anda.travel.driver.module.dispatch.DispatchFragment;
import anda.travel.driver.module.dispatch.DispatchFragment_MembersInjector;
import anda.travel.driver.module.dispatch.DispatchPresenter;
import anda.travel.driver.module.dispatch.DispatchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDispatchComponent implements DispatchComponent {
    private MembersInjector<DispatchFragment> membersInjector;

    private Provider<DispatchContract.View> viewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DispatchRepository> dispatchRepositoryProvider;

    private Provider<DispatchPresenter> dispatchPresenterProvider;

    private DaggerDispatchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from the ones assigned above it: the presenter
     * provider needs the view and both repository providers, and the members injector comes last.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = DispatchModule_ProvideViewFactory.create(builder.dispatchModule);

        // Each get asks the AppComponent again. If it returns null, checkNotNull throws a
        // NullPointerException with this message, so a null repository never reaches the
        // presenter.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dispatchRepositoryProvider =
                new Factory<DispatchRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DispatchRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDispatchRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // noOp means the presenter gets nothing beyond its constructor arguments; the view and the
        // two repository providers are all it receives.
        this.dispatchPresenterProvider =
                DispatchPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        userRepositoryProvider,
                        dispatchRepositoryProvider);

        this.membersInjector =
                DispatchFragment_MembersInjector.create(dispatchPresenterProvider);
    }

    @Override
    public void inject(DispatchFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private DispatchModule dispatchModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both values must be set before build. A missing one throws IllegalStateException naming
         * the absent type, so a half-configured graph is never created.
         */
        public DispatchComponent build() {
            if (dispatchModule == null) {
                throw new IllegalStateException(DispatchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDispatchComponent(this);
        }

        public Builder dispatchModule(DispatchModule dispatchModule) {
            // A null argument throws at once through checkNotNull, instead of surfacing only when
            // build runs.
            this.dispatchModule = Preconditions.checkNotNull(dispatchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
