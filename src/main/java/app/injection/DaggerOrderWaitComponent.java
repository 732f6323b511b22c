/*
 * The activity gets its presenter only through inject. Each inject call creates a new
 * OrderPickupPresenter and overwrites mPresenter, so nothing is shared between calls. Building
 * needs both the holder and the app component: setters fail on null, and build fails if either was
 * skipped.
 */
package app.injection;

import app.order2.OrderPickupPresenter;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;

/**
 * Component of OrderWaitBeginActivity (Dagger's generated form): builds its OrderPickupPresenter from the
 * app component's DriverApi and the view the holder keeps.
 */
public final class DaggerOrderWaitComponent implements OrderWaitBeginInjector {
  private final component.AppComponent appComponent;

  private final OrderPickupViewHolder rViewHolder;

  private DaggerOrderWaitComponent(OrderPickupViewHolder rViewHolderParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rViewHolder = rViewHolderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderWaitBeginActivity activity) {
    // A null order API or null view throws NullPointerException from these checks instead of
    // reaching the presenter.
    activity.mPresenter = new OrderPickupPresenter(
        dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(rViewHolder.getView()));
  }

  public static final class Builder {
    private OrderPickupViewHolder rViewHolder;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder rViewHolder(OrderPickupViewHolder rViewHolder) {
      // Rejects null right away, so a missing holder fails at the setter call.
      this.rViewHolder = dagger.internal.Preconditions.checkNotNull(rViewHolder);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderWaitBeginInjector build() {
      // The holder requirement is checked first, so an empty builder reports OrderPickupViewHolder
      // as not set.
      dagger.internal.Preconditions.checkBuilderRequirement(rViewHolder, OrderPickupViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      // The holder goes first, then the app component, as the private constructor expects.
      return new DaggerOrderWaitComponent(rViewHolder, appComponent);
    }
  }
}
