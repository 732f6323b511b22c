/*
 * Gives HomeFragment its HomePresenter. Builder takes the fragment's HomeViewModule and the app
 * component, each rejected at once if null, and build fails if either was never set. Each inject
 * constructs a new presenter from the app component's shared DriverApi and the module's view, and
 * null-checks both first.
 */
package di;

import app.di.HomeFragmentInjector;
import app.di.HomeViewModule;
import com.draroza.driverclient.fragment.HomeFragment;
import app.order.HomePresenter;

/**
 * The fragment's component (Dagger's generated form): the app component and the fragment's view module make its
 * presenter.
 */
public final class HomeComponent implements HomeFragmentInjector {
  private final component.AppComponent appComponent;

  private final HomeViewModule viewModule;

  private HomeComponent(HomeViewModule viewModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.viewModule = viewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragment fragment) {
    // The api comes from the app component's cached provider, so every presenter built here shares
    // one DriverApi, while the presenter itself is new on each call.
    fragment.mPresenter = new HomePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModule.getView()));
  }

  public static final class Builder {
    private HomeViewModule viewModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder homeViewModule(HomeViewModule viewModule) {
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A setter that was never called makes build throw IllegalStateException naming the missing
     * type; calling build again gives a separate component with the same inputs.
     */
    public HomeFragmentInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(viewModule, HomeViewModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new HomeComponent(viewModule, appComponent);
    }
  }
}
