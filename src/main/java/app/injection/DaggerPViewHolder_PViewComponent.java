/*
 * Builds the ongoing-order activity's presenter on demand. The Builder collects a TripViewHolder
 * through the setter named pViewModule and an app component. Each inject then constructs a new
 * OrderStatusPresenter and stores it in mPresenter. Null arguments fail in the setters, missing
 * ones in build, and a null API or view fails during inject.
 */
package app.injection;

import app.order2.OrderStatusPresenter;
import com.draroza.driverclient.activity.OrderOnGoingActivity;

/**
 * Component of OrderOnGoingActivity (Dagger's generated form): builds its OrderStatusPresenter from the
 * app component's DriverApi and the view the holder keeps.
 */
public final class DaggerPViewHolder_PViewComponent implements OrderOnGoingInjector {
  private final component.AppComponent appComponent;

  /**
   * Keeps the name pViewModule even though its type is TripViewHolder; the setter and the build
   * check use that same name.
   */
  private final TripViewHolder pViewModule;

  private DaggerPViewHolder_PViewComponent(TripViewHolder pViewModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.pViewModule = pViewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderOnGoingActivity activity) {
    // Runs again on every inject call and replaces any earlier presenter. Both dependencies are
    // null-checked before the constructor runs.
    activity.mPresenter = new OrderStatusPresenter(
        dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(pViewModule.getView()));
  }

  public static final class Builder {
    private TripViewHolder pViewModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder pViewModule(TripViewHolder pViewModule) {
      // A null holder throws NullPointerException here, not later at build.
      this.pViewModule = dagger.internal.Preconditions.checkNotNull(pViewModule);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderOnGoingInjector build() {
      // With neither part set, the IllegalStateException names TripViewHolder, since it is checked
      // first.
      dagger.internal.Preconditions.checkBuilderRequirement(pViewModule, TripViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      // The holder argument comes before the app component.
      return new DaggerPViewHolder_PViewComponent(pViewModule, appComponent);
    }
  }
}
