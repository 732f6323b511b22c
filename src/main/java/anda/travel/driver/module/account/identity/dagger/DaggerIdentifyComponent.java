/*
 * Assembles the objects that IdentityActivity needs and injects them into it. initialize chains
 * providers in dependency order: a user-repository provider backed by AppComponent and a view
 * provider backed by IdentifyModule feed the presenter factory. That factory's provider in turn
 * feeds the activity's members injector. The Builder must receive both the module and AppComponent
 * before build.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.identity.IdentifyContract;
import anda.travel.driver.module.account.identity.IdentifyPresenter;
import anda.travel.driver.module.account.identity.IdentifyPresenter_Factory;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.account.identity.IdentityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentifyComponent implements IdentifyComponent {
    private Provider<IdentifyContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Built from the two providers above and shared by every inject call on this component.
     */
    private Provider<IdentifyPresenter> presenterProvider;
    private MembersInjector<IdentityActivity> identityActivityMembersInjector;

    private DaggerIdentifyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Captures AppComponent once, when the component is built; each get() asks it again for
        // the repository and throws NullPointerException with this message if it returns null.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.viewProvider = IdentifyModule_ProvideViewFactory.create(builder.identifyModule);
        // noOp adds no field injection to the presenter; its constructor arguments come from the
        // two providers, so they must be assigned before this line.
        this.presenterProvider = IdentifyPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);
        this.identityActivityMembersInjector = IdentityActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(IdentityActivity activity) {
        identityActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private IdentifyModule identifyModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public IdentifyComponent build() {
            // Both inputs are mandatory: a missing one fails here with IllegalStateException
            // naming the absent type, rather than later inside a provider.
            if (identifyModule == null) {
                throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIdentifyComponent(this);
        }


        public Builder identifyModule(IdentifyModule identifyModuleParam) {
            // checkNotNull rejects null at once, so the checks in build only catch setters that
            // were never called.
            this.identifyModule = Preconditions.checkNotNull(identifyModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }
    }
}
