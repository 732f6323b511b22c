/*
 * Gives a ForgetPWDIdentityCheckActivity an OrderDetailPresenter built from the app component's
 * order API and the OrderDetailView that ForgetPwdIdentityDependencyModule takes from the
 * ForgetPwdIdentityCheckModule. The Builder collects both inputs, build checks that they are
 * present, and each inject call then creates a presenter and hands it to
 * ForgetPwdIdentityCheckInjection.inject together with the activity.
 */
package app.injection;

import app.order2.OrderDetailPresenter;

import com.draroza.driverclient.activity.passwd.ForgetPWDIdentityCheckActivity;

import passwdinjection.ForgetPwdIdentityCheckInjection;

public final class ForgetPwdIdentityCheckComponent implements ForgetPwdIdentityCheckInjector {
  /**
   * Shared by every presenter this component creates; only getOrderApi is read from it.
   */
  private final component.AppComponent appComponent;

  private final ForgetPwdIdentityCheckModule forgetPwdModule;

  private ForgetPwdIdentityCheckComponent(ForgetPwdIdentityCheckModule forgetPwdModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.forgetPwdModule = forgetPwdModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForgetPWDIdentityCheckActivity activity) {
    injectForgetPWDIdentityCheckActivity(activity);
  }

  /**
   * The order API is checked first, then the view; whichever is null throws NullPointerException
   * before the presenter is constructed.
   */
  private OrderDetailPresenter getPresenter() {
    return new OrderDetailPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), ForgetPwdIdentityDependencyModule.provideOrderDetailView(forgetPwdModule));
  }

  private ForgetPWDIdentityCheckActivity injectForgetPWDIdentityCheckActivity(
      ForgetPWDIdentityCheckActivity instance) {
    ForgetPwdIdentityCheckInjection.inject(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdIdentityCheckModule forgetPwdModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setForgetPwdModule(ForgetPwdIdentityCheckModule forgetPwdModule) {
      this.forgetPwdModule = dagger.internal.Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgetPwdIdentityCheckInjector build() {
      // Throws IllegalStateException if setForgetPwdModule was never called. Calling it twice
      // simply keeps the later module.
      dagger.internal.Preconditions.checkBuilderRequirement(forgetPwdModule, ForgetPwdIdentityCheckModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ForgetPwdIdentityCheckComponent(forgetPwdModule, appComponent);
    }
  }
}
