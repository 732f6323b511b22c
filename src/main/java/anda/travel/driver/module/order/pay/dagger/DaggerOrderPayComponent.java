/*
 * Builds the object graph that gives an OrderPayActivity its presenter. A Builder must receive
 * both an OrderPayModule and an AppComponent before build() succeeds. The private constructor then
 * runs initialize, which chains providers: the view comes from the module, and the order and user
 * repositories come from the app component. The presenter provider combines those three, and the
 * activity's members injector draws from the presenter provider. After construction,
 * injectActivity is the only public operation.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.pay.OrderPayActivity_MembersInjector;
import anda.travel.driver.module.order.pay.OrderPayContract;
import anda.travel.driver.module.order.pay.OrderPayPresenter;
import anda.travel.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPayComponent implements OrderPayComponent {
    private Provider<OrderPayContract.View> provideViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderPayPresenter> orderPayPresenterProvider;
    private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

    private DaggerOrderPayComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The assignments must stay in this order, because each later provider is created from fields
     * set on earlier lines. Moving the presenter line above the repository lines would pass null
     * providers into OrderPayPresenter_Factory.create.
     */
    private void initialize(final Builder builder) {
        this.provideViewProvider = OrderPayModule_ProvideViewFactory.create(builder.module);
        // The app component is captured once, when this anonymous factory is created. The
        // repository itself is fetched from it on every get() call, and a null result raises a
        // NullPointerException carrying the message below.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override // javax.inject.Provider
            public OrderRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override // javax.inject.Provider
            public UserRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // MembersInjectors.noOp() means no further field injection is applied to the presenter by
        // this component.
        this.orderPayPresenterProvider = OrderPayPresenter_Factory.create(MembersInjectors.noOp(), this.provideViewProvider, this.orderRepositoryProvider, this.userRepositoryProvider);
        this.orderPayActivityMembersInjector = OrderPayActivity_MembersInjector.create(this.orderPayPresenterProvider);
    }

    @Override // anda.travel.driver.module.order.pay.dagger.OrderPayComponent
    public void injectActivity(OrderPayActivity orderPayActivity) {
        // Sets the activity's injected members through the provider chain built in initialize.
        // Calling this before the component exists is impossible, since construction runs
        // initialize.
        this.orderPayActivityMembersInjector.injectMembers(orderPayActivity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private OrderPayModule module;

        private Builder() {
        }

        /**
         * The module is checked before the app component, so when both are missing the exception
         * names OrderPayModule. The setters already reject null arguments through checkNotNull, so
         * only an unset field reaches these checks.
         */
        public OrderPayComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPayComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(OrderPayModule orderPayModule) {
            this.module = Preconditions.checkNotNull(orderPayModule);
            return this;
        }
    }
}
