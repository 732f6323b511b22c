/*
 * Gives a ModifyPwdActivity a ChangePasswordPresenter built from the app component's order API and
 * the view that ModifyPwdDependencyModule.provideView takes from the ModifyPwdModule. The Builder
 * requires both inputs before build. Inject then forwards one newly made presenter, along with the
 * activity, to ModifyPwdInjection.inject.
 */
package app.injection;

import activityinjection.ModifyPwdInjection;

import app.order2.ChangePasswordPresenter;

import com.draroza.driverclient.activity.ModifyPwdActivity;

public final class ModifyPwdComponent implements ModifyPwdInjector {
  private final component.AppComponent appComponent;

  /**
   * Held for the component's lifetime and handed to ModifyPwdDependencyModule on each presenter
   * creation.
   */
  private final ModifyPwdModule modifyPwdModule;

  private ModifyPwdComponent(ModifyPwdModule modifyPwdModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.modifyPwdModule = modifyPwdModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ModifyPwdActivity activity) {
    injectModifyPwdActivity(activity);
  }

  private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
    ModifyPwdInjection.inject(instance, getPresenter());
    return instance;
  }

  private ChangePasswordPresenter getPresenter() {
    // The order API is null-checked with checkNotNullFromComponent. The view goes through
    // ModifyPwdDependencyModule.provideView before the constructor runs.
    return new ChangePasswordPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), ModifyPwdDependencyModule.provideView(modifyPwdModule));
  }

  public static final class Builder {
    private ModifyPwdModule modifyPwdModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setModifyPwdModule(ModifyPwdModule modifyPwdModule) {
      // Null throws NullPointerException right away, keeping the later build check to the
      // never-set case.
      this.modifyPwdModule = dagger.internal.Preconditions.checkNotNull(modifyPwdModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ModifyPwdInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(modifyPwdModule, ModifyPwdModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ModifyPwdComponent(modifyPwdModule, appComponent);
    }
  }
}
