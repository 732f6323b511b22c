/*
 * Builds the object graph that gives an OrderCancelActivity its presenter. Before build, the
 * builder must receive both an OrderCancelModule and an AppComponent. initialize then wires the
 * providers: the two repositories come from the AppComponent, the view comes from the module, and
 * the presenter factory combines all three. inject passes the activity to a members injector that
 * takes a presenter from that factory.
 */
package anda.travel.driver.module.order.cancel.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import anda.travel.driver.module.order.cancel.OrderCancelContract;
import anda.travel.driver.module.order.cancel.OrderCancelPresenter;
import anda.travel.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderCancelContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<OrderCancelPresenter> presenterProvider;
    private MembersInjector<OrderCancelActivity> membersInjector;

    private DaggerOrderCancelComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get call asks the AppComponent again, with no caching here. A null from
        // getUserRepository fails with a NullPointerException when something is injected, not when
        // the component is built.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            // The AppComponent is read from the builder once, during initialize, and held here
            // from then on.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.viewProvider =
                OrderCancelModule_ProvideViewFactory.create(builder.module);
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The no-op members injector means the presenter gets nothing beyond the providers passed
        // to the factory.
        this.presenterProvider = OrderCancelPresenter_Factory.create(
                MembersInjectors.noOp(),
                userRepositoryProvider,
                viewProvider,
                orderRepositoryProvider);

        // This is built after presenterProvider because the activity's injector reads from it.
        this.membersInjector =
                OrderCancelActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(OrderCancelActivity activity) {
        // The members injector sets the activity's presenter from presenterProvider.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OrderCancelModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing dependency fails fast with an IllegalStateException that names it. The module
         * is checked first, so if both are missing the message names OrderCancelModule.
         */
        public OrderCancelComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        OrderCancelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderCancelComponent(this);
        }

        public Builder setModule(OrderCancelModule module) {
            // checkNotNull rejects a null module at once with a NullPointerException, so build's
            // null check only catches a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
