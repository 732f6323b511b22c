/*
 * Wires a Dagger graph for the driver center fragment. The builder collects an AppComponent and a
 * DriverCenterModule, initialize chains providers from them into a presenter provider, and inject
 * hands the fragment to the members injector built on that provider. The providers are created
 * once per component, but none is scoped, so every inject call constructs a new presenter.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterContract;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.center.DriverCenterFragment;
import anda.travel.driver.module.account.center.DriverCenterFragment_MembersInjector;
import anda.travel.driver.module.account.center.DriverCenterPresenter;
import anda.travel.driver.module.account.center.DriverCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the driver center presenter (view from the module, user repository from AppComponent)
 * and sets it on the fragment.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
    private MembersInjector<DriverCenterFragment> fragmentMembersInjector;
  private DaggerDriverCenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The presenter gets its view from the module and the user repository from AppComponent; the
   * fragment gets the presenter.
   */
  private void initialize(final Builder builder) {
    // The repository is fetched from the app component on every get, and a null result raises
    // NullPointerException with the message shown.
    Provider<UserRepository> userRepositoryProvider = new Factory<UserRepository>() {
      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(builder.appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The view factory stores the module and calls it only on get, so if module() was never called
    // the failure shows up during injection, not in build.
    Provider<DriverCenterPresenter> presenterProvider = DriverCenterPresenter_Factory.create(MembersInjectors.<DriverCenterPresenter>noOp(),
        DriverCenterModule_ProvideDriverCenterContractViewFactory.create(builder.driverCenterModule), userRepositoryProvider);
    this.fragmentMembersInjector = DriverCenterFragment_MembersInjector.create(presenterProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverCenterFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private DriverCenterModule driverCenterModule;

    private Builder() {
    }

    public DriverCenterComponent build() {
      // Only appComponent is required here; without it, build fails with an IllegalStateException
      // that names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    /**
     * Both setters reject null at once with NullPointerException and return the builder for
     * chaining.
     */
    public Builder module(DriverCenterModule driverCenterModule) {
      this.driverCenterModule = Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
