/*
 * Gives VehicleInventoryActivity its InventoryPlanPresenter. Builder collects an
 * InventoryViewHolder and the app component. Each setter rejects null at once, and build refuses
 * to finish unless both were set. Every inject call makes a new presenter from the app component's
 * shared DriverApi and the view that MainDependencyModule derives from the holder. Injecting the
 * same activity twice therefore replaces its presenter.
 */
package di;

import app.injection.InventoryViewHolder;
import app.injection.MainDependencyModule;
import app.injection.VehicleInventoryInjector;
import app.order2.InventoryPlanPresenter;

import com.draroza.driverclient.activity.inventory.VehicleInventoryActivity;

/**
 * The inventory plan list's component (Dagger's generated form): the app component and the screen's view holder
 * make its presenter.
 */
public final class DaggerInventoryComponent implements VehicleInventoryInjector {
  private final component.AppComponent appComponent;

  private final InventoryViewHolder uViewHolder;

  private DaggerInventoryComponent(InventoryViewHolder uViewHolderParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.uViewHolder = uViewHolderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VehicleInventoryActivity activity) {
    // checkNotNullFromComponent throws NullPointerException if the app component hands back null,
    // so the presenter is not built with a null api.
    activity.mPresenter = new InventoryPlanPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        MainDependencyModule.provideInventoryView(uViewHolder));
  }

  public static final class Builder {
    private InventoryViewHolder uViewHolder;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder uViewHolder(InventoryViewHolder uViewHolder) {
      this.uViewHolder = dagger.internal.Preconditions.checkNotNull(uViewHolder);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VehicleInventoryInjector build() {
      // Both requirements are checked before construction; a setter that was never called makes
      // build throw IllegalStateException naming the missing type.
      dagger.internal.Preconditions.checkBuilderRequirement(uViewHolder, InventoryViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new DaggerInventoryComponent(uViewHolder, appComponent);
    }
  }
}
