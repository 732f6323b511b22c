/*
 * Gives VehicleInventoryDetailActivity its InventoryDetailPresenter. Builder takes an
 * InventoryDetailViewHolder and the app component; each setter rejects null at once, and build
 * refuses to finish unless both are set. Every inject call makes a new presenter from the app
 * component's shared DriverApi and the view ListeningRepositoryModule derives from the holder.
 */
package injection;

import app.injection.InventoryDetailViewHolder;
import app.injection.ListeningRepositoryModule;
import app.injection.VehicleInventoryDetailInjector;
import app.order2.InventoryDetailPresenter;

import com.draroza.driverclient.activity.inventory.VehicleInventoryDetailActivity;

/**
 * The inventory plan detail screen's component (Dagger's generated form): the app component and the screen's
 * module make its presenter.
 */
public final class ActivityComponent implements VehicleInventoryDetailInjector {
  private final component.AppComponent appComponent;

  private final InventoryDetailViewHolder vViewHolder;

  private ActivityComponent(InventoryDetailViewHolder vViewHolderParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.vViewHolder = vViewHolderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VehicleInventoryDetailActivity activity) {
    // Only the api is null-checked here; the view comes straight from the static module method.
    activity.mPresenter = new InventoryDetailPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        ListeningRepositoryModule.provideInventoryDetailView(vViewHolder));
  }

  public static final class Builder {
    private InventoryDetailViewHolder vViewHolder;

    private component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null holder, so a holder that passed this
     * setter is never null at build.
     */
    public Builder vViewHolder(InventoryDetailViewHolder vViewHolder) {
      this.vViewHolder = dagger.internal.Preconditions.checkNotNull(vViewHolder);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A setter that was never called makes build throw IllegalStateException naming the missing
     * type.
     */
    public VehicleInventoryDetailInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(vViewHolder, InventoryDetailViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ActivityComponent(vViewHolder, appComponent);
    }
  }
}
