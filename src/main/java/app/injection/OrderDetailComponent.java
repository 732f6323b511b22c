package app.injection;

import activityinjection.OrderDetailInjection;

import app.order2.OrderCancelWatcher;

import com.draroza.driverclient.activity.OrderDetailActivity;

/**
 * Keeps the app component and the order-detail module for its whole life; both are final.
 */
public final class OrderDetailComponent implements OrderDetailInjector {
  private final component.AppComponent appComponent;

  private final OrderDetailModule orderDetailModule;

  private OrderDetailComponent(OrderDetailModule orderDetailModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderDetailModule = orderDetailModuleParam;
  }

  /**
   * The constructor is private; every instance comes through Builder.build.
   */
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

  /**
   * The view comes from the module through ForgetPwdNewPwdDependencyModule at injection time, so
   * it must exist before inject runs.
   */
  private OrderCancelWatcher getPresenter() {
    return new OrderCancelWatcher(i5.a.c(appComponent.getOrderApi()), ForgetPwdNewPwdDependencyModule.provideForgetPwdNewPwdView(orderDetailModule));
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = i5.a.b(orderDetailModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = i5.a.b(appComponent);
      return this;
    }

    /**
     * Build keeps its fields; repeated calls share one module and app component.
     */
    public OrderDetailInjector build() {
      i5.a.a(orderDetailModule, OrderDetailModule.class);
      i5.a.a(appComponent, component.AppComponent.class);
      return new OrderDetailComponent(orderDetailModule, appComponent);
    }
  }
}
