/*
 * Gives an OrderComplaintActivity a ComplaintPresenter built from the app component's order API
 * and the ComplaintView held by a ComplaintViewHolder. Inputs go through the Builder, build checks
 * that both are present, and inject creates a presenter for the activity. The presenter and
 * activity are then passed to OrderComplaintInjection.inject.
 */
package app.injection;

import activityinjection.OrderComplaintInjection;

import app.order2.ComplaintPresenter;

import com.draroza.driverclient.activity.OrderComplaintActivity;

public final class OrderComplaintComponent implements OrderComplaintInjector {
  private final component.AppComponent appComponent;

  /**
   * Source of the ComplaintView; OrderComplaintDependencyModule null-checks what its getView
   * returns.
   */
  private final ComplaintViewHolder orderComplaintModule;

  private OrderComplaintComponent(ComplaintViewHolder orderComplaintModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderComplaintModule = orderComplaintModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderComplaintActivity activity) {
    injectOrderComplaintActivity(activity);
  }

  private OrderComplaintActivity injectOrderComplaintActivity(OrderComplaintActivity instance) {
    OrderComplaintInjection.inject(instance, getPresenter());
    return instance;
  }

  private ComplaintPresenter getPresenter() {
    // Not memoised, so repeated inject calls each build a separate ComplaintPresenter against the
    // same holder and API.
    return new ComplaintPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderComplaintDependencyModule.provideComplaintView(orderComplaintModule));
  }

  public static final class Builder {
    private ComplaintViewHolder orderComplaintModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setOrderComplaintModule(ComplaintViewHolder orderComplaintModule) {
      // Throws NullPointerException on null; returning this lets the setters be chained before
      // build.
      this.orderComplaintModule = dagger.internal.Preconditions.checkNotNull(orderComplaintModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderComplaintInjector build() {
      // Both checks throw IllegalStateException on an unset field, so a built component always
      // holds non-null inputs.
      dagger.internal.Preconditions.checkBuilderRequirement(orderComplaintModule, ComplaintViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new OrderComplaintComponent(orderComplaintModule, appComponent);
    }
  }
}
