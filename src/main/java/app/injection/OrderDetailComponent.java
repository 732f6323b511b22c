/*
 * Gives an OrderDetailActivity an OrderCancelWatcher built from the app component's order API and
 * the view held by an OrderDetailViewHolder. The Builder collects both inputs and build checks
 * them. Each inject creates a watcher and hands it, with the activity, to
 * OrderDetailInjection.inject.
 */
package app.injection;

import activityinjection.OrderDetailInjection;

import app.order2.OrderCancelWatcher;

import com.draroza.driverclient.activity.OrderDetailActivity;

public final class OrderDetailComponent implements OrderDetailInjector {
  private final component.AppComponent appComponent;

  /**
   * Its getView result goes straight into the watcher, with no provider step in between.
   */
  private final OrderDetailViewHolder orderDetailModule;

  private OrderDetailComponent(OrderDetailViewHolder orderDetailModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderDetailModule = orderDetailModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailInjection.inject(instance, getPresenter());
    return instance;
  }

  private OrderCancelWatcher getPresenter() {
    // Only the order API passes through a Preconditions check here; the holder's view is passed as
    // returned, so a null view reaches the OrderCancelWatcher constructor.
    return new OrderCancelWatcher(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), orderDetailModule.getView());
  }

  public static final class Builder {
    private OrderDetailViewHolder orderDetailModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderDetailModule(OrderDetailViewHolder orderDetailModule) {
      this.orderDetailModule = dagger.internal.Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailInjector build() {
      // An unset holder or app component throws IllegalStateException, and no component is
      // created.
      dagger.internal.Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderDetailComponent(orderDetailModule, appComponent);
    }
  }
}
