/*
 * Gives MainActivity an OrderSocketPresenter built from the app component's order API and the view
 * that EncryptedPayload.provideView obtains from the MainModule. Both inputs are collected by the
 * Builder and checked in build. Inject then creates the presenter and passes it, with the
 * activity, to MainInjection.inject.
 */
package app.injection;

import app.order2.OrderSocketPresenter;

import com.draroza.driverclient.MainActivity;

import maininjection.MainInjection;

public final class MainComponent implements MainInjector {
  private final component.AppComponent appComponent;

  /**
   * Passed to EncryptedPayload.provideView every time a presenter is built.
   */
  private final MainModule mainModule;

  private MainComponent(MainModule mainModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.mainModule = mainModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is created before MainInjection.inject is called, so any failure in creating
    // it stops injection early.
    MainInjection.inject(instance, getPresenter());
    return instance;
  }

  private OrderSocketPresenter getPresenter() {
    return new OrderSocketPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), EncryptedPayload.provideView(mainModule));
  }

  public static final class Builder {
    private MainModule mainModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setMainModule(MainModule mainModule) {
      this.mainModule = dagger.internal.Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainInjector build() {
      // An unset module or app component throws IllegalStateException instead of yielding a
      // component that would fail later.
      dagger.internal.Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new MainComponent(mainModule, appComponent);
    }
  }
}
