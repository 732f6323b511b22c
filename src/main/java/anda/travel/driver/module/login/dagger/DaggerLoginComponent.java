/*
 * Wires the login screen's dependencies into a LoginFragment. A Builder collects a LoginModule and
 * an AppComponent, and build() refuses to continue unless both are set. The constructor then
 * builds a chain of providers once, in initialize. The view comes from the module and the three
 * repositories come from AppComponent; the presenter provider combines all four.
 * injectLoginFragment hands that presenter provider's output to the fragment through a members
 * injector.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginContract;
import anda.travel.driver.module.login.LoginFragment;
import anda.travel.driver.module.login.LoginFragment_MembersInjector;
import anda.travel.driver.module.login.LoginPresenter;
import anda.travel.driver.module.login.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    private Provider<LoginContract.View> loginContractViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DispatchRepository> dispatchRepositoryProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters here: LoginPresenter_Factory.create receives the four provider references as
     * they stand at that moment, so each must be assigned before it, or the presenter factory
     * would hold nulls.
     */
    private void initialize(final Builder builder) {
        this.loginContractViewProvider =
                LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

        // Each anonymous Factory copies builder.appComponent when it is created. Its get() asks
        // AppComponent again on every call and throws NullPointerException with the given message
        // if AppComponent returns null.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dispatchRepositoryProvider =
                new Factory<DispatchRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public DispatchRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDispatchRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dutyRepositoryProvider =
                new Factory<DutyRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public DutyRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // A no-op members injector is passed first, followed by the view, user, dispatch and duty
        // providers in the order create takes them.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        loginContractViewProvider,
                        userRepositoryProvider,
                        dispatchRepositoryProvider,
                        dutyRepositoryProvider);

        // The members injector keeps the presenter provider, so each injection draws from it
        // rather than from a stored instance.
        this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        // Each call injects into the fragment passed in; calling it again on the same fragment
        // injects again.
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    /**
     * Both setters reject null at once through checkNotNull. build() throws IllegalStateException
     * naming the class of whichever part was never set, so both setters must be called before
     * build().
     */
    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder setLoginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
