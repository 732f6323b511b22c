/*
 * Builds the object graph for a PriceRulesActivity, whose presenter needs only the view, from a
 * PriceRulesModule, and the OrderApi, taken from the AppComponent. initialize links the two
 * providers into a presenter provider and a members injector that inject then applies to the
 * activity.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceRulesActivity;
import anda.travel.driver.module.order.price.PriceRulesActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceRulesContract;
import anda.travel.driver.module.order.price.PriceRulesPresenter;
import anda.travel.driver.module.order.price.PriceRulesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceRulesComponent implements PriceRulesComponent {
    private Provider<PriceRulesContract.View> view;
    private Provider<OrderApi> orderApi;
    private Provider<PriceRulesPresenter> presenter;
    private MembersInjector<PriceRulesActivity> membersInjector;

    private DaggerPriceRulesComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view and OrderApi providers are made before the presenter factory captures them, and the
     * presenter before the injector.
     */
    private void initialize(final Builder builder) {

        this.view = PriceRulesModule_ProvideViewFactory.create(builder.module);

        this.orderApi = new Factory<OrderApi>() {
            // Keeps the AppComponent taken from the Builder at initialize time.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderApi get() {
                // Asks the AppComponent for the OrderApi on every get; a null result throws a
                // NullPointerException.
                return Preconditions.checkNotNull(this.appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenter = PriceRulesPresenter_Factory.create(
                MembersInjectors.noOp(),
                this.view,
                this.orderApi);

        this.membersInjector = PriceRulesActivity_MembersInjector.create(
                this.presenter);
    }

    @Override
    public void inject(PriceRulesActivity activity) {
        // Sets the presenter on the activity through the members injector built in initialize.
        this.membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PriceRulesModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the AppComponent are required; a missing one fails with an
         * IllegalStateException naming it.
         */
        public PriceRulesComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PriceRulesModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceRulesComponent(this);
        }

        /**
         * Rejects null with a NullPointerException and returns the Builder for chaining.
         */
        public Builder priceRulesModule(PriceRulesModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
