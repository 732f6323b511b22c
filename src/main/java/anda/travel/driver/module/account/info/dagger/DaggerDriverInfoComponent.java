package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Keeps no providers. The AppComponent is required at build time but nothing else reads it.
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {


    private DaggerDriverInfoComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DriverInfoContract.View view) {
        // The no-op injector leaves the given view unchanged.
        MembersInjectors.noOp().injectMembers(view);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public Builder driverInfoModule(DriverInfoMoudle driverInfoModuleParam) {
            Preconditions.checkNotNull(driverInfoModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public DriverInfoComponent build() {
            // appComponent is the only required input; leaving out driverInfoModule still builds.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverInfoComponent(this);
        }
    }
}
