/*
 * Gives OrderPopActivity its GrabOrderPresenter. Builder needs an OrderPopModule, which holds the
 * order view, and the app component, which supplies the shared DriverApi; build checks that both
 * were set. inject makes a new presenter on each call and null-checks the api and the view before
 * passing them in.
 */
package di;

import app.injection.OrderPopInjector;
import app.order2.GrabOrderPresenter;
import com.draroza.driverclient.activity.OrderPopActivity;

/**
 * Component of OrderPopActivity (Dagger's generated form): builds its GrabOrderPresenter from the app
 * component's DriverApi and the view the module keeps.
 */
public final class DaggerOrderPopComponent implements OrderPopInjector {
  private final component.AppComponent appComponent;

  private final OrderPopModule orderPopModule;

  private DaggerOrderPopComponent(OrderPopModule orderPopModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderPopModule = orderPopModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderPopActivity activity) {
    // If the module's getView returns null, checkNotNullFromProvides throws NullPointerException
    // here instead of the presenter receiving null.
    activity.mPresenter = new GrabOrderPresenter(
        dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(orderPopModule.getView()));
  }

  public static final class Builder {
    private OrderPopModule orderPopModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once, so build's requirement check only catches a setter that
     * was never called.
     */
    public Builder orderPopModule(OrderPopModule orderPopModule) {
      this.orderPopModule = dagger.internal.Preconditions.checkNotNull(orderPopModule);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderPopInjector build() {
      // Building without either part throws IllegalStateException naming the missing type.
      dagger.internal.Preconditions.checkBuilderRequirement(orderPopModule, OrderPopModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new DaggerOrderPopComponent(orderPopModule, appComponent);
    }
  }
}
