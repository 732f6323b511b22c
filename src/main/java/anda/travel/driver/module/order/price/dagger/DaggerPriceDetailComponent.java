/*
 * Builds the object graph for a PriceDetailActivity from a PriceDetailModule, which supplies the
 * view, and an AppComponent, which supplies the order and user repositories. The providers are
 * linked once in initialize and then handed to the activity's members injector. Nothing is looked
 * up until inject asks for the presenter.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceDetailContract;
import anda.travel.driver.module.order.price.PriceDetailPresenter;
import anda.travel.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
    private Provider<PriceDetailContract.View> view;
    private Provider<OrderRepository> orderRepository;
    private Provider<UserRepository> userRepository;
    private Provider<PriceDetailPresenter> presenter;
    private MembersInjector<PriceDetailActivity> membersInjector;

    private DaggerPriceDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must exist before PriceDetailPresenter_Factory.create captures it, and the
     * presenter before the members injector is made.
     */
    private void initialize(final Builder builder) {

        this.view = PriceDetailModule_ProvideViewFactory.create(builder.module);

        this.orderRepository = new Factory<OrderRepository>() {
            // Holds the AppComponent taken from the Builder at initialize time.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                // Fetches the repository anew on each get; a null return throws a
                // NullPointerException rather than reaching the presenter.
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

        // The presenter takes only the view and two repositories; noOp means no fields are set on
        // it after construction.
        this.presenter = PriceDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                this.view,
                this.orderRepository,
                this.userRepository);

        this.membersInjector = PriceDetailActivity_MembersInjector.create(
                this.presenter);
    }

    @Override
    public void inject(PriceDetailActivity activity) {
        // Sets the presenter on the activity; any provider's null check is first run from this
        // call on.
        this.membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PriceDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the AppComponent must be set first, otherwise an
         * IllegalStateException names the one missing.
         */
        public PriceDetailComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceDetailComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException and returns the Builder for chaining.
         */
        public Builder priceDetailModule(PriceDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
