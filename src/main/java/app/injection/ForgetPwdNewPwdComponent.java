/*
 * Gives a ForgetPWDNewPWDActivity a ResetPasswordPresenter. The presenter takes the app
 * component's order API and the ForgetPwdNewPwdView that ListeningModeDependencyModule reads from
 * the ForgetPwdNewPwdModule. Both inputs must be set on the Builder before build. After that, each
 * inject call builds one presenter and passes it with the activity to
 * ForgetPwdNewPwdInjection.inject.
 */
package app.injection;

import app.order2.ResetPasswordPresenter;

import com.draroza.driverclient.activity.passwd.ForgetPWDNewPWDActivity;

import passwdinjection.ForgetPwdNewPwdInjection;

public final class ForgetPwdNewPwdComponent implements ForgetPwdNewPwdInjector {
  private final component.AppComponent appComponent;

  /**
   * Read only by getPresenter; its getView result must be non-null or presenter creation fails.
   */
  private final ForgetPwdNewPwdModule forgetPwdModule;

  private ForgetPwdNewPwdComponent(ForgetPwdNewPwdModule forgetPwdModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.forgetPwdModule = forgetPwdModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForgetPWDNewPWDActivity activity) {
    injectForgetPWDNewPWDActivity(activity);
  }

  private ResetPasswordPresenter getPresenter() {
    // Runs on every inject, so reinjecting the same activity replaces its presenter with a new one
    // rather than reusing the old one.
    return new ResetPasswordPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), ListeningModeDependencyModule.provideListeningModeView(forgetPwdModule));
  }

  private ForgetPWDNewPWDActivity injectForgetPWDNewPWDActivity(ForgetPWDNewPWDActivity instance) {
    ForgetPwdNewPwdInjection.inject(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdNewPwdModule forgetPwdModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setForgetPwdModule(ForgetPwdNewPwdModule forgetPwdModule) {
      this.forgetPwdModule = dagger.internal.Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgetPwdNewPwdInjector build() {
      // Checks the module before the app component, so when both are missing the exception names
      // the module first.
      dagger.internal.Preconditions.checkBuilderRequirement(forgetPwdModule, ForgetPwdNewPwdModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ForgetPwdNewPwdComponent(forgetPwdModule, appComponent);
    }
  }
}
