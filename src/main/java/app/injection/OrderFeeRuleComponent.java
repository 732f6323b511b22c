/*
 * Gives an OrderFeeRuleActivity an OrderListPresenter2 built from the app component's order API
 * and the OrderListView held by an OrderListViewHolder. Setup follows builder, then build, then
 * inject. Inject passes one newly made presenter and the activity to OrderFeeRuleInjection.inject.
 */
package app.injection;

import activityinjection.OrderFeeRuleInjection;

import app.order2.OrderListPresenter2;

import com.draroza.driverclient.activity.OrderFeeRuleActivity;

public final class OrderFeeRuleComponent implements OrderFeeRuleInjector {
  private final component.AppComponent appComponent;

  /**
   * Despite the field name, this is an OrderListViewHolder; OrderFeeRuleDependencyModule reads its
   * view.
   */
  private final OrderListViewHolder orderFeeRuleModule;

  private OrderFeeRuleComponent(OrderListViewHolder orderFeeRuleModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderFeeRuleModule = orderFeeRuleModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderFeeRuleActivity activity) {
    injectOrderFeeRuleActivity(activity);
  }

  private OrderFeeRuleActivity injectOrderFeeRuleActivity(OrderFeeRuleActivity instance) {
    OrderFeeRuleInjection.inject(instance, getPresenter());
    return instance;
  }

  private OrderListPresenter2 getPresenter() {
    // A new presenter is built on each call. A null API or view throws NullPointerException and
    // leaves the activity uninjected.
    return new OrderListPresenter2(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderFeeRuleDependencyModule.provideOrderListView(orderFeeRuleModule));
  }

  public static final class Builder {
    private OrderListViewHolder orderFeeRuleModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderFeeRuleModule(OrderListViewHolder orderFeeRuleModule) {
      this.orderFeeRuleModule = dagger.internal.Preconditions.checkNotNull(orderFeeRuleModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderFeeRuleInjector build() {
      // Throws IllegalStateException for a missing holder or app component, checked in that order.
      dagger.internal.Preconditions.checkBuilderRequirement(orderFeeRuleModule, OrderListViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderFeeRuleComponent(orderFeeRuleModule, appComponent);
    }
  }
}
