/*
 * Dagger component that injects HomeFragment. Its Builder requires a HomeModule, which supplies
 * the view, and an AppComponent, which supplies the five repositories. initialize wires these into
 * the provider for HomePresenter, and that provider feeds the fragment's members injector. inject
 * then fills a fragment by running that injector.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.home.HomeContract;
import anda.travel.driver.module.main.home.HomeFragment;
import anda.travel.driver.module.main.home.HomeFragment_MembersInjector;
import anda.travel.driver.module.main.home.HomePresenter;
import anda.travel.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    private Provider<HomeContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<MessageRepository> messageRepositoryProvider;
    private Provider<DispatchRepository> dispatchRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. The view provider comes from the module, and each
     * repository provider is an anonymous Factory that asks the AppComponent again on every get.
     * The order of assignments matters: the presenter provider needs all six providers, and the
     * fragment injector needs the presenter provider.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            // The AppComponent is captured once, when initialize runs, so later changes to the
            // builder do not reach this factory.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                // A null repository from the AppComponent causes a NullPointerException with this
                // message instead of a null value being passed to the presenter.
                return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.messageRepositoryProvider = new Factory<MessageRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MessageRepository get() {
                return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dispatchRepositoryProvider = new Factory<DispatchRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DispatchRepository get() {
                return Preconditions.checkNotNull(appComponent.getDispatchRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.offlineRepositoryProvider = new Factory<OfflineRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OfflineRepository get() {
                return Preconditions.checkNotNull(appComponent.getOfflineRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No members injection is done after the presenter constructor, so all presenter
        // dependencies come through its constructor arguments.
        this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, dispatchRepositoryProvider, offlineRepositoryProvider);
        this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    }

    @Override
    public void inject(HomeFragment frag) {
        // Each call runs the injector, which builds a new presenter through homePresenterProvider.
        homeFragmentMembersInjector.injectMembers(frag);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts must be set before building; a missing one causes an IllegalStateException
         * that names its class.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder setHomeModule(HomeModule module) {
            // Null is rejected right here, so build only has to check for a part that was never
            // set.
            this.homeModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
