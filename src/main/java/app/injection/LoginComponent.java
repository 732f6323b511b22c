/*
 * Gives a LoginActivity a LoginPresenter2 built from the app component's order API and the
 * app.view.LoginView that OrderFeeRuleRepositoryModule reads from the LoginModule. Setup is
 * builder, then build, then inject. Each inject call passes a newly made presenter and the
 * activity to LoginInjection.inject.
 */
package app.injection;

import activityinjection.LoginInjection;

import app.order2.LoginPresenter2;

import com.draroza.driverclient.activity.LoginActivity;

public final class LoginComponent implements LoginInjector {
  private final component.AppComponent appComponent;

  /**
   * Supplies the LoginView; getView is called on it at every inject, not once at build.
   */
  private final LoginModule loginModule;

  private LoginComponent(LoginModule loginModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.loginModule = loginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginInjection.inject(instance, getPresenter());
    return instance;
  }

  private LoginPresenter2 getPresenter() {
    // Fails with NullPointerException if either the order API or the module's view is null, so the
    // activity is left unchanged in that case.
    return new LoginPresenter2(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderFeeRuleRepositoryModule.provideOrderFeeRuleView(loginModule));
  }

  public static final class Builder {
    private LoginModule loginModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setLoginModule(LoginModule loginModule) {
      this.loginModule = dagger.internal.Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginInjector build() {
      // Throws IllegalStateException if either setter was skipped; order of the setter calls does
      // not matter.
      dagger.internal.Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new LoginComponent(loginModule, appComponent);
    }
  }
}
