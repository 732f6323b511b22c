/*
 * Builds the injection graph for ListenerCheckActivity. A Builder collects a ListenerCheckModule
 * and an AppComponent, and build() refuses to continue unless both are set. The constructor then
 * wires providers in dependency order: the view comes from the module, the user and duty
 * repositories are read from the AppComponent, and all three feed ListenerCheckPresenter_Factory.
 * inject() passes a presenter from that factory to the activity through its members injector. No
 * provider in this class is wrapped in a cache.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckContract;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckPresenter;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerListenerCheckComponent implements ListenerCheckComponent {
    private Provider<ListenerCheckContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<DutyRepository> dutyRepositoryProvider;
    private Provider<ListenerCheckPresenter> listenerCheckPresenterProvider;
    private MembersInjector<ListenerCheckActivity> listenerCheckActivityMembersInjector;

    private DaggerListenerCheckComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The presenter factory receives the three earlier provider fields, and
     * the members injector receives the presenter provider. Assigning them in a different order
     * would hand null references to those factories.
     */
    private void initialize(final Builder builder) {
        this.viewProvider =
                ListenerCheckModule_ProvideViewFactory.create(builder.listenerCheckModule);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Holds the AppComponent captured at construction, so later get() calls do not
                    // need the Builder. The repository is requested again on every get().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // A null repository fails here with a NullPointerException and the message
                        // below, instead of reaching the presenter's constructor.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dutyRepositoryProvider =
                new Factory<DutyRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DutyRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDutyRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.listenerCheckPresenterProvider =
                ListenerCheckPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        userRepositoryProvider,
                        dutyRepositoryProvider);
        this.listenerCheckActivityMembersInjector =
                ListenerCheckActivity_MembersInjector.create(listenerCheckPresenterProvider);
    }

    @Override
    public void inject(ListenerCheckActivity listenerCheckActivity) {
        // The activity's injected fields are filled from the presenter provider each time this
        // runs.
        listenerCheckActivityMembersInjector.injectMembers(listenerCheckActivity);
    }

    public static final class Builder {
        private ListenerCheckModule listenerCheckModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. A missing one throws IllegalStateException naming its
         * type, so a setup mistake shows up at build time rather than at inject time.
         */
        public ListenerCheckComponent build() {
            if (listenerCheckModule == null) {
                throw new IllegalStateException(
                        ListenerCheckModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerListenerCheckComponent(this);
        }

        public Builder setListenerCheckModule(ListenerCheckModule listenerCheckModule) {
            // A null argument throws at once, so once build() passes, both fields are non-null.
            this.listenerCheckModule = Preconditions.checkNotNull(listenerCheckModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
