/*
 * Gives DutyFragment its CarStatusPresenter. Builder takes the fragment's DutyViewModule and the
 * app component, each rejected at once if null, and build fails if either was never set. inject
 * builds a new presenter on each call from the app component's DriverApi and the view the module
 * returns, checking both for null first.
 */
package di;

import app.di.DutyFragmentInjector;
import app.di.DutyViewModule;
import com.draroza.driverclient.fragment.DutyFragment;
import app.order.CarStatusPresenter;

/**
 * The fragment's component (Dagger's generated form): the app component and the fragment's view module make its
 * presenter.
 */
public final class DutyComponent implements DutyFragmentInjector {
  private final component.AppComponent appComponent;

  private final DutyViewModule viewModule;

  private DutyComponent(DutyViewModule viewModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.viewModule = viewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DutyFragment fragment) {
    // A new presenter is made on every inject, so injecting the same fragment again replaces its
    // presenter; the DriverApi is still the single one the app component caches.
    fragment.mPresenter = new CarStatusPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModule.getView()));
  }

  public static final class Builder {
    private DutyViewModule viewModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder dutyViewModule(DutyViewModule viewModule) {
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The builder keeps its fields, so build can be called again; each call gives a separate
     * component over the same module and app component.
     */
    public DutyFragmentInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(viewModule, DutyViewModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new DutyComponent(viewModule, appComponent);
    }
  }
}
