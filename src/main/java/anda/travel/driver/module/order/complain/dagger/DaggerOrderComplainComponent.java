/*
 * Wires the objects the order complaint screen needs. The Builder takes an OrderComplainModule and
 * an AppComponent, and build() refuses to continue unless both are set. initialize() then chains
 * providers: the view comes from the module, both repositories come from the app component, and
 * the presenter provider combines all three. inject() passes the presenter provider's output into
 * the activity through the members injector, so initialize() must finish before any injection.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import anda.travel.driver.module.order.complain.OrderComplainContract;
import anda.travel.driver.module.order.complain.OrderComplainPresenter;
import anda.travel.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  private Provider<OrderComplainContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerOrderComplainComponent(Builder builder) {
    initialize(builder);
  }

  private void initialize(final Builder builder) {

    this.viewProvider = OrderComplainModule_ProvideViewFactory.create(builder.orderComplainModule);

    // The app component is captured once, but the repository is looked up on every get(); a null
    // result fails at once instead of reaching the presenter.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp members injector means the presenter gets no field injection after it is built. It
    // receives only the view and the two repositories as constructor arguments.
    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.viewProvider,
            this.orderRepositoryProvider,
            userRepositoryProvider);

    // This is assigned last because it reads the presenter provider set on the lines above;
    // reordering would hand it a null provider.
    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(this.orderComplainPresenterProvider);
  }

  @Override
  public void inject(OrderComplainActivity activity) {
    orderComplainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderComplainModule orderComplainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks are needed because the setters are optional to call. Skipping either one throws
     * IllegalStateException naming the missing type, instead of failing later inside initialize().
     */
    public OrderComplainComponent build() {
      if (orderComplainModule == null) {
        throw new IllegalStateException(OrderComplainModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    /**
     * A null argument is rejected here, so build()'s null checks only catch a setter that was
     * never called.
     */
    public Builder setOrderComplainModule(OrderComplainModule orderComplainModule) {
      this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
