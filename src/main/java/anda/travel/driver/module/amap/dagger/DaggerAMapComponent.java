/*
 * Dagger-built implementation of AMapComponent. A Builder collects the required AppComponent, and
 * build() checks it and constructs the component. Its initialize() wires a UserRepository provider
 * into the fragment members injector once, and inject() then reuses that injector for every
 * fragment passed in.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.amap.AMapFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapComponent implements AMapComponent {
    private Provider<UserRepository> userRepository;
    private MembersInjector<AMapFragment> fragmentMembersInjector;

    private DaggerAMapComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Anonymous provider that reads the repository from AppComponent on each get(), so a null
        // return fails at injection time rather than at build time.
        this.userRepository =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        UserRepository provided =
                                Preconditions.checkNotNull(
                                        appComponent.getUserRepository(),
                                        "Cannot return null from a non-@Nullable component method");
                        return provided;
                    }
                };

        // userRepository must be assigned first, because its current value is what create()
        // receives here.
        this.fragmentMembersInjector = AMapFragment_MembersInjector.create(userRepository);
    }

    @Override
    public void inject(AMapFragment fragment) {
        // Delegates to the injector built once in initialize().
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public AMapComponent build() {
            // AppComponent is the only required input; calling the module setter below does not
            // satisfy this check.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAMapComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component.
         */
        @Deprecated
        public Builder module(AMapModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
