/*
 * Builds the object graph for the order-detail fragments. A Builder collects an OrderDetailModule
 * and an AppComponent, and build() refuses to proceed unless both are set. initialize then wires
 * the providers in dependency order: the view provider and the two repository providers exist
 * before the presenter factory that consumes them, and that factory exists before both fragment
 * injectors that read from it. Each inject call delegates to its injector, which pulls a presenter
 * through the shared presenter provider.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment_MembersInjector;
import anda.travel.driver.module.order.detail.OrderDetailContract;
import anda.travel.driver.module.order.detail.OrderDetailFragment;
import anda.travel.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import anda.travel.driver.module.order.detail.OrderDetailPresenter;
import anda.travel.driver.module.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
    private Provider<OrderDetailContract.View> orderDetailContractViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;
    private MembersInjector<AndaOrderDetailFragment> andaOrderDetailFragmentMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerOrderDetailComponent(DaggerOrderDetailComponent.Builder builder) {
        this.initialize(builder);
    }

    private void initialize(Builder builder) {
        // The view comes from the module supplied to the builder, so the module decides which view
        // instance every presenter is built against.
        this.orderDetailContractViewProvider = OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.module);
        // The repository providers hold no value of their own: every get() asks the AppComponent
        // again, and a null answer becomes a NullPointerException carrying the message below
        // instead of a null dependency.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The no-op members injector means the presenter gets only constructor injection, with no
        // field injection after it is built.
        this.orderDetailPresenterProvider = OrderDetailPresenter_Factory.create(MembersInjectors.<OrderDetailPresenter>noOp(),
                orderDetailContractViewProvider, orderRepositoryProvider, userRepositoryProvider);
        // Both fragment injectors share one presenter provider, so a change to the presenter's
        // dependencies here affects both fragments alike.
        this.orderDetailFragmentMembersInjector =
                OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider);
        this.andaOrderDetailFragmentMembersInjector =
                AndaOrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider);
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
        orderDetailFragmentMembersInjector.injectMembers(orderDetailFragment);
    }

    @Override
    public void injectAndaOrderDetailFragment(AndaOrderDetailFragment andaOrderDetailFragment) {
        andaOrderDetailFragmentMembersInjector.injectMembers(andaOrderDetailFragment);
    }

    public static final class Builder {
        private OrderDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called before this point. For example, a builder with only
         * appComponent set fails on the module check first, with an IllegalStateException naming
         * OrderDetailModule.
         */
        public OrderDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }

        /**
         * Rejects null at once and returns the builder for chaining; calling it twice keeps the
         * last module.
         */
        public Builder orderDetailModule(OrderDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rule as the module setter: null is rejected right away and a later call replaces
         * the earlier component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
