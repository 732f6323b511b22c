/*
 * Gives an OrderCancleActivity an OrderListPresenter built from the app component's order API and
 * the OrderCancelView held by an OrderCancelViewHolder. The Builder collects both inputs and build
 * rejects a missing one. Each inject creates one presenter and passes it with the activity to
 * OrderCancelInjection.inject.
 */
package app.injection;

import activityinjection.OrderCancelInjection;

import app.order2.OrderListPresenter;

import com.draroza.driverclient.activity.OrderCancleActivity;

public final class OrderCancelComponent implements OrderCancelInjector {
  private final component.AppComponent appComponent;

  /**
   * Holder whose view, read through CancelOrderDependencyModule, becomes the presenter's view.
   */
  private final OrderCancelViewHolder orderCancelModule;

  private OrderCancelComponent(OrderCancelViewHolder orderCancelModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderCancelModule = orderCancelModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderCancleActivity activity) {
    injectOrderCancleActivity(activity);
  }

  private OrderCancleActivity injectOrderCancleActivity(OrderCancleActivity instance) {
    OrderCancelInjection.inject(instance, getPresenter());
    return instance;
  }

  private OrderListPresenter getPresenter() {
    // A new presenter is made on each call. A null order API or a null cancel view throws
    // NullPointerException, and nothing is injected then.
    return new OrderListPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), CancelOrderDependencyModule.provideOrderCancelView(orderCancelModule));
  }

  public static final class Builder {
    private OrderCancelViewHolder orderCancelModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderCancelModule(OrderCancelViewHolder orderCancelModule) {
      this.orderCancelModule = dagger.internal.Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderCancelInjector build() {
      // Throws IllegalStateException naming whichever required input is missing, checked holder
      // first.
      dagger.internal.Preconditions.checkBuilderRequirement(orderCancelModule, OrderCancelViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderCancelComponent(orderCancelModule, appComponent);
    }
  }
}
