package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * The component holds no state; the builder only checks that appComponent was given.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverCenterContract.View view) {
    MembersInjectors.noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverCenterComponent build() {
      // appComponent is mandatory; build fails naming the missing type when it was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    @Deprecated
    public Builder module(DriverCenterModule driverCenterModule) {
      Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, when it is set, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
