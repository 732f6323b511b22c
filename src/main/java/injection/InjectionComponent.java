/*
 * Gives VehicleInventoryNewActivity its CarInspectionPresenter. Builder takes a
 * CarInspectionViewHolder and the app component, and build requires both. Each inject call makes a
 * new presenter from the app component's shared DriverApi and the view OrderRepositoryModule
 * derives from the holder, so a second inject replaces the activity's presenter.
 */
package injection;

import app.injection.CarInspectionViewHolder;
import app.injection.OrderRepositoryModule;
import app.injection.VehicleInventoryNewInjector;
import app.order2.CarInspectionPresenter;

import com.draroza.driverclient.activity.inventory.VehicleInventoryNewActivity;

/**
 * The vehicle inspection screen's component (Dagger's generated form): the app component and the screen's view
 * holder make its presenter.
 */
public final class InjectionComponent implements VehicleInventoryNewInjector {
  private final component.AppComponent appComponent;

  /**
   * Despite its name, this field holds the view holder, not a module; the static
   * OrderRepositoryModule method turns it into the view.
   */
  private final CarInspectionViewHolder module;

  private InjectionComponent(CarInspectionViewHolder moduleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VehicleInventoryNewActivity activity) {
    // The api is checked for null before use; the view is passed as the module method returns it.
    activity.mPresenter = new CarInspectionPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        OrderRepositoryModule.provideCarInspectionView(module));
  }

  public static final class Builder {
    private CarInspectionViewHolder module;

    private component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here at once; build separately checks that this setter was called at all.
     */
    public Builder module(CarInspectionViewHolder module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VehicleInventoryNewInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, CarInspectionViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new InjectionComponent(module, appComponent);
    }
  }
}
