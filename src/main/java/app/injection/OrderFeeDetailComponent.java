/*
 * Gives an OrderFeeDetaillActivity an OrderFeePresenter built from the app component's order API
 * and the OrderFeeDetailView held by an OrderFeeDetailViewHolder. Both inputs must be set on the
 * Builder before build. Each inject creates one presenter and passes it, with the activity, to
 * OrderFeeDetailInjection.inject.
 */
package app.injection;

import activityinjection.OrderFeeDetailInjection;

import app.order2.OrderFeePresenter;

import com.draroza.driverclient.activity.OrderFeeDetaillActivity;

public final class OrderFeeDetailComponent implements OrderFeeDetailInjector {
  private final component.AppComponent appComponent;

  /**
   * Held for the component's lifetime; only its getView is used.
   */
  private final OrderFeeDetailViewHolder orderFeeDetailModule;

  private OrderFeeDetailComponent(OrderFeeDetailViewHolder orderFeeDetailModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderFeeDetailModule = orderFeeDetailModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderFeeDetaillActivity activity) {
    injectOrderFeeDetaillActivity(activity);
  }

  private OrderFeeDetaillActivity injectOrderFeeDetaillActivity(OrderFeeDetaillActivity instance) {
    OrderFeeDetailInjection.inject(instance, getPresenter());
    return instance;
  }

  private OrderFeePresenter getPresenter() {
    // A null order API or null fee detail view throws NullPointerException before construction;
    // otherwise a fresh presenter is returned.
    return new OrderFeePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderFeeDetailDependencyModule.provideOrderFeeDetailView(orderFeeDetailModule));
  }

  public static final class Builder {
    private OrderFeeDetailViewHolder orderFeeDetailModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderFeeDetailModule(OrderFeeDetailViewHolder orderFeeDetailModule) {
      // A null module throws NullPointerException; a second call overwrites the first module.
      this.orderFeeDetailModule = dagger.internal.Preconditions.checkNotNull(orderFeeDetailModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderFeeDetailInjector build() {
      // An unset input throws IllegalStateException, so a component never exists with a missing
      // dependency.
      dagger.internal.Preconditions.checkBuilderRequirement(orderFeeDetailModule, OrderFeeDetailViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderFeeDetailComponent(orderFeeDetailModule, appComponent);
    }
  }
}
