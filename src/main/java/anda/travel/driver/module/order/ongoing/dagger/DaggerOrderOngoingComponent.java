/*
 * Wires the ongoing-order fragment's dependencies. A builder collects a module and the app-level
 * component, and the private constructor then builds a chain of providers once. The view comes
 * from the module, and four repositories are fetched from the app component each time their
 * provider is asked. These providers feed the presenter factory, whose provider is in turn handed
 * to the fragment's member injector. Both builder inputs must be set before build, or it throws.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.ongoing.OrderOngoingContract;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import anda.travel.driver.module.order.ongoing.OrderOngoingPresenter;
import anda.travel.driver.module.order.ongoing.OrderOngoingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see OrderOngoingComponent
 */
public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {

    /**
     * Assigned only in initialize, so inject depends on initialize having run in the constructor.
     */
    private Provider<OrderOngoingPresenter> presenterProvider;
    private MembersInjector<OrderOngoingFragment> fragmentMembersInjector;
    private Provider<OrderOngoingContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyzeRepository> analyzeRepositoryProvider;
    private Provider<DutyRepository> dutyRepositoryProvider;

    private DaggerOrderOngoingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters: the view and repository providers must exist before the presenter factory
        // is created below, because create receives the current field values and would otherwise
        // capture nulls.
        this.viewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.module);

        // Each anonymous factory copies builder.appComponent into its own final field when it is
        // created. Its get asks the app component again on every call instead of caching the
        // result, and a null return is turned into a NullPointerException with the given message.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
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

        this.analyzeRepositoryProvider = new Factory<AnalyzeRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AnalyzeRepository get() {
                return Preconditions.checkNotNull(appComponent.getAnalyzeRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dutyRepositoryProvider = new Factory<DutyRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DutyRepository get() {
                return Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector means nothing is injected into the presenter after
        // construction. The arguments are the providers for the view and the order, user, analyze
        // and duty repositories, in that order.
        this.presenterProvider = OrderOngoingPresenter_Factory.create(
                MembersInjectors.noOp(),
                viewProvider,
                orderRepositoryProvider,
                userRepositoryProvider,
                analyzeRepositoryProvider,
                dutyRepositoryProvider);

        // Built last because it needs the presenter provider assigned just above.
        this.fragmentMembersInjector = OrderOngoingFragment_MembersInjector.create(presenterProvider);

    }

    @Override
    public void inject(OrderOngoingFragment fragment) {
        this.fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * 构造OrderOngoingComponent实例
     */
    public static final class Builder {
        private OrderOngoingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the app component, and throws an IllegalStateException
         * naming the class of whichever is missing.
         */
        public OrderOngoingComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderOngoingComponent(this);
        }

        public Builder module(OrderOngoingModule module) {
            // Rejects null at once, so the null check in build only catches a setter that was
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
