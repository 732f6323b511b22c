/*
 * Builds the object graph for a PriceCheckActivity: the Builder collects a PriceCheckModule and an
 * AppComponent, initialize turns them into a chain of providers, and inject hands the presenter
 * provider to the activity through a members injector. The view comes from the module, while the
 * order, user, analyze and duty repositories are fetched from the AppComponent whenever their
 * providers are asked. Building the component resolves nothing; every lookup and null check waits
 * until a provider's get is called.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceCheckContract;
import anda.travel.driver.module.order.price.PriceCheckPresenter;
import anda.travel.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
    /**
     * Every provider field is assigned once, in initialize, and not changed afterwards.
     */
    private Provider<PriceCheckContract.View> view;
    private Provider<OrderRepository> orderRepository;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyzeRepository> analyzeRepository;
    private Provider<DutyRepository> dutyRepository;
    private Provider<PriceCheckPresenter> presenter;
    private MembersInjector<PriceCheckActivity> membersInjector;

    private DaggerPriceCheckComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Unlike the sibling components, the entry point here is newBuilder and the setters are named
     * setModule and setComponent.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The order of these steps matters: each provider field must be assigned before
     * PriceCheckPresenter_Factory.create reads it, and the presenter before the members injector,
     * or they would capture null.
     */
    private void initialize(final Builder builder) {

        this.view = PriceCheckModule_ProvideViewFactory.create(builder.module);

        this.orderRepository = new Factory<OrderRepository>() {
            // Copies the AppComponent out of the Builder when initialize runs, so this provider
            // keeps using that instance.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                // Asks the AppComponent on every get, with no caching in this provider; a null
                // result throws a NullPointerException with this message.
                return Preconditions.checkNotNull(this.appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepository = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.analyzeRepository = new Factory<AnalyzeRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AnalyzeRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getAnalyzeRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dutyRepository = new Factory<DutyRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DutyRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // MembersInjectors.noOp() injects no fields into the presenter after construction; the
        // view and the four repository providers follow it in the order the factory takes them.
        this.presenter = PriceCheckPresenter_Factory.create(
                MembersInjectors.noOp(),
                this.view,
                this.orderRepository,
                this.userRepository,
                this.analyzeRepository,
                this.dutyRepository);

        this.membersInjector = PriceCheckActivity_MembersInjector.create(
                this.presenter);
    }

    @Override
    public void inject(PriceCheckActivity activity) {
        // Build never calls any provider, so a null view or repository cannot fail before this
        // point.
        this.membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PriceCheckModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module or AppComponent fails here with an IllegalStateException naming the
         * type; the setters already reject null with a NullPointerException.
         */
        public PriceCheckComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceCheckComponent(this);
        }

        /**
         * Returns the Builder so calls can be chained; calling it again replaces the earlier
         * module.
         */
        public Builder setModule(PriceCheckModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
