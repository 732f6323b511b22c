/*
 * Builds the object graph for the order popup fragment. A Builder collects an OrderPopupModule and
 * an AppComponent, and build() will not continue until both are set. The constructor then wires
 * the providers once: the view comes from the module, and the order, user and dispatch
 * repositories are pulled from the AppComponent. All four feed the presenter provider. inject()
 * hands the fragment to a members injector that fills its presenter from that provider.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.popup.OrderPopupContract;
import anda.travel.driver.module.order.popup.OrderPopupFragment;
import anda.travel.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import anda.travel.driver.module.order.popup.OrderPopupPresenter;
import anda.travel.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
    private Provider<OrderPopupContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<DispatchRepository> dispatchRepositoryProvider;
    private Provider<OrderPopupPresenter> presenterProvider;
    private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;

    private DaggerOrderPopupComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must be assigned before it is passed to a later factory,
     * because the factories take the field values at that moment. Moving the presenter line above
     * the repository lines would hand it null providers.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.module);
        // Each repository provider keeps the AppComponent read from the builder and asks it again
        // on every get(), so nothing is cached here. A null from the AppComponent fails with a
        // NullPointerException carrying the message below.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dispatchRepositoryProvider = new Factory<DispatchRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DispatchRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getDispatchRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The noOp members injector means the presenter gets no field injection after
        // construction; its dependencies arrive only through these four providers.
        this.presenterProvider = OrderPopupPresenter_Factory.create(
                MembersInjectors.noOp(),
                viewProvider,
                orderRepositoryProvider,
                userRepositoryProvider,
                dispatchRepositoryProvider);
        // The fragment injector takes the presenter provider itself, not an instance, so the
        // presenter is asked for only when inject() runs.
        this.orderPopupFragmentMembersInjector =
                OrderPopupFragment_MembersInjector.create(
                        this.presenterProvider);
    }

    @Override
    public void inject(OrderPopupFragment fragment) {
        this.orderPopupFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderPopupModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must run before build(). A missing module or AppComponent throws
         * IllegalStateException naming the missing class, instead of failing later inside a
         * provider's get().
         */
        public OrderPopupComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPopupComponent(this);
        }

        /**
         * Rejects null at once, so build() only has to report setters that were never called.
         */
        public Builder setModule(OrderPopupModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as setModule; the stored AppComponent is later captured by each
         * repository provider.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
