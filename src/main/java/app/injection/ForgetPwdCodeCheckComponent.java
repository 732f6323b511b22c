/*
 * Gives a ForgetPWDCodeCheckActivity a LoginPresenter built from the app component's order API and
 * the ForgetPwdCodeCheckView that ServiceRepositoryModule takes from the module. Setup runs the
 * Builder setters, then build, then inject. Inject passes the activity and a newly made presenter
 * to ForgetPwdCodeCheckInjection.inject.
 */
package app.injection;

import app.order2.LoginPresenter;

import com.draroza.driverclient.activity.passwd.ForgetPWDCodeCheckActivity;

import passwdinjection.ForgetPwdCodeCheckInjection;

public final class ForgetPwdCodeCheckComponent implements ForgetPwdCodeCheckInjector {
  private final component.AppComponent appComponent;

  /**
   * Holds the view for the presenter. Its getView is read each time getPresenter runs, so the
   * presenter receives whatever view the holder has at that moment.
   */
  private final ForgetPwdCodeCheckModule forgetPwdModule;

  private ForgetPwdCodeCheckComponent(ForgetPwdCodeCheckModule forgetPwdModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.forgetPwdModule = forgetPwdModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForgetPWDCodeCheckActivity activity) {
    injectForgetPWDCodeCheckActivity(activity);
  }

  /**
   * Nothing is cached, so two inject calls produce two separate presenters.
   */
  private LoginPresenter getPresenter() {
    return new LoginPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), ServiceRepositoryModule.provideServiceView(forgetPwdModule));
  }

  private ForgetPWDCodeCheckActivity injectForgetPWDCodeCheckActivity(
      ForgetPWDCodeCheckActivity instance) {
    ForgetPwdCodeCheckInjection.inject(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdCodeCheckModule forgetPwdModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setForgetPwdModule(ForgetPwdCodeCheckModule forgetPwdModule) {
      // A null argument throws NullPointerException at once. Build can therefore only find this
      // field unset if the setter was never called.
      this.forgetPwdModule = dagger.internal.Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgetPwdCodeCheckInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(forgetPwdModule, ForgetPwdCodeCheckModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ForgetPwdCodeCheckComponent(forgetPwdModule, appComponent);
    }
  }
}
