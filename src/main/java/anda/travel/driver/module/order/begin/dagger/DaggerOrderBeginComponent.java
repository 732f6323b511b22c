/*
 * Wires the pick-up screen's injection by hand. The Builder collects an OrderBeginModule and an
 * AppComponent, and build() rejects a missing one. initialize turns them into providers: the view
 * provider asks the module, and the three repository providers ask the AppComponent.
 * OrderBeginPresenter_Factory combines these with a no-op members injector. inject() then sets the
 * fragment's presenter through the fragment's members injector.
 */
package anda.travel.driver.module.order.begin.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.begin.OrderBeginContract;
import anda.travel.driver.module.order.begin.OrderBeginFragment;
import anda.travel.driver.module.order.begin.OrderBeginFragment_MembersInjector;
import anda.travel.driver.module.order.begin.OrderBeginPresenter;
import anda.travel.driver.module.order.begin.OrderBeginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects OrderBeginFragment's presenter: the view from OrderBeginModule, the user, order and
 * dispatch repositories from AppComponent.
 */
public final class DaggerOrderBeginComponent implements OrderBeginComponent {
    /**
     * All six providers are set once in initialize, called only from the constructor, and are not
     * reassigned afterwards.
     */
    private Provider<OrderBeginContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<DispatchRepository> dispatchRepositoryProvider;
    private Provider<OrderBeginPresenter> presenterProvider;
    private MembersInjector<OrderBeginFragment> fragmentMembersInjector;

    private DaggerOrderBeginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Reads builder.module on each get(). A null view from provideView throws a
        // NullPointerException carrying the message below.
        this.viewProvider = new Factory<OrderBeginContract.View>() {
            @Override
            public OrderBeginContract.View get() {
                return Preconditions.checkNotNull(builder.module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            // Unlike viewProvider, each repository provider copies the AppComponent into its own
            // field when initialize runs, so later builder changes do not reach it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dispatchRepositoryProvider = new Factory<DispatchRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DispatchRepository get() {
                return Preconditions.checkNotNull(appComponent.getDispatchRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The argument order must match the factory's create signature: members injector, view,
        // user, order, dispatch. The no-op injector means only constructor arguments are supplied.
        this.presenterProvider = OrderBeginPresenter_Factory.create(MembersInjectors.noOp(),
                viewProvider, userRepositoryProvider, orderRepositoryProvider, dispatchRepositoryProvider);
        // The fragment injector asks presenterProvider once for each inject call.
        this.fragmentMembersInjector = OrderBeginFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(OrderBeginFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderBeginModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. For example, calling build() without appComponent(...) throws
         * IllegalStateException naming AppComponent.
         */
        public OrderBeginComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderBeginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderBeginComponent(this);
        }

        public Builder orderBeginModule(OrderBeginModule module) {
            // A null module fails here with a NullPointerException, before build() is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
