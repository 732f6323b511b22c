/*
 * Gives an OrderFeeConfirmActivity a FareConfirmPresenter built from the app component's order API
 * and the FareConfirmView held by a FareConfirmViewHolder. The Builder takes both inputs, build
 * verifies them, and each inject creates one presenter. That presenter is passed with the activity
 * to OrderFeeConfirmInjection.inject.
 */
package app.injection;

import activityinjection.OrderFeeConfirmInjection;

import app.order2.FareConfirmPresenter;

import com.draroza.driverclient.activity.OrderFeeConfirmActivity;

public final class OrderFeeConfirmComponent implements OrderFeeConfirmInjector {
  private final component.AppComponent appComponent;

  /**
   * Holder read through OrderFeeConfirmDependencyModule each time a presenter is built.
   */
  private final FareConfirmViewHolder orderFeeConfirmModule;

  private OrderFeeConfirmComponent(FareConfirmViewHolder orderFeeConfirmModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderFeeConfirmModule = orderFeeConfirmModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderFeeConfirmActivity activity) {
    injectOrderFeeConfirmActivity(activity);
  }

  private OrderFeeConfirmActivity injectOrderFeeConfirmActivity(OrderFeeConfirmActivity instance) {
    // The presenter argument is built first. If the API or the view is null, NullPointerException
    // is thrown and OrderFeeConfirmInjection.inject never runs.
    OrderFeeConfirmInjection.inject(instance, getPresenter());
    return instance;
  }

  private FareConfirmPresenter getPresenter() {
    // Creates a new presenter per call, so presenter state is never shared between activity
    // instances.
    return new FareConfirmPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderFeeConfirmDependencyModule.provideFareConfirmView(orderFeeConfirmModule));
  }

  public static final class Builder {
    private FareConfirmViewHolder orderFeeConfirmModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderFeeConfirmModule(FareConfirmViewHolder orderFeeConfirmModule) {
      this.orderFeeConfirmModule = dagger.internal.Preconditions.checkNotNull(orderFeeConfirmModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderFeeConfirmInjector build() {
      // Throws IllegalStateException if setOrderFeeConfirmModule or setAppComponent was never
      // called.
      dagger.internal.Preconditions.checkBuilderRequirement(orderFeeConfirmModule, FareConfirmViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderFeeConfirmComponent(orderFeeConfirmModule, appComponent);
    }
  }
}
