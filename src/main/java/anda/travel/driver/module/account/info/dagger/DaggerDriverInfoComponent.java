/*
 * Implements DriverInfoComponent by feeding a presenter factory into the fragment's members
 * injector. Only that injector is kept as a field, and the providers it depends on are reachable
 * only through it. Each inject call therefore constructs a new presenter, fetching the repository
 * and the view at that call rather than when the component is built.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoContract;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.info.DriverInfoFragment;
import anda.travel.driver.module.account.info.DriverInfoFragment_MembersInjector;
import anda.travel.driver.module.account.info.DriverInfoPresenter;
import anda.travel.driver.module.account.info.DriverInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the driver info presenter (view from the module, user repository from AppComponent) and
 * sets it on the fragment.
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
    /**
     * Set once in initialize and used by every inject call.
     */
    private MembersInjector<DriverInfoFragment> fragmentMembersInjector;


    private DaggerDriverInfoComponent(Builder builder) {
      initialize(builder);
    }

    /**
     * The presenter gets its view from the module and the user repository from AppComponent; the
     * fragment gets the presenter.
     */
    private void initialize(final Builder builder) {
      // Reads builder.appComponent on each get() instead of copying it, so the anonymous factory
      // keeps the Builder reachable for the component's lifetime; a null repository throws
      // NullPointerException.
      Provider<UserRepository> userRepositoryProvider = new Factory<UserRepository>() {
        @Override
        public UserRepository get() {
          return Preconditions.checkNotNull(builder.appComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
      // noOp means the presenter gets nothing beyond its constructor arguments.
      Provider<DriverInfoPresenter> presenterProvider = DriverInfoPresenter_Factory.create(MembersInjectors.<DriverInfoPresenter>noOp(),
          DriverInfoMoudle_ProvideDriverInfoContractViewFactory.create(builder.driverInfoModule), userRepositoryProvider);
      this.fragmentMembersInjector = DriverInfoFragment_MembersInjector.create(presenterProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DriverInfoFragment fragment) {
        // Throws NullPointerException for a null fragment; otherwise it replaces
        // fragment.presenter with a newly built one.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DriverInfoMoudle driverInfoModule;

        private Builder() {
        }

        public Builder driverInfoModule(DriverInfoMoudle driverInfoModuleParam) {
            // checkNotNull rejects null at once with NullPointerException.
            this.driverInfoModule = Preconditions.checkNotNull(driverInfoModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // Same null rejection; a repeated call replaces the earlier value.
            appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public DriverInfoComponent build() {
            // appComponent is required here; the module is asked for the view when the presenter is made.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverInfoComponent(this);
        }
    }
}
