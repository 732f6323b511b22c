/*
 * Holds the app-wide dependency graph. Builder takes a BaseAppModule, and the component wraps that
 * module's provideDriverApi in a caching provider. getOrderApi therefore returns the same
 * DriverApi on every call to one component. The screen components ask it for that api when they
 * build their presenters.
 */
package di;

import app.activity.DriverApi;
import com.draroza.library.base.APP;
import component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The app component in Dagger's generated form: one DriverApi for the whole app.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DriverApi> provideDriverApiProvider;

  private DaggerAppComponent(Builder builder) {
    final BaseAppModule module = builder.baseAppModule;
    // DoubleCheck calls the module only on the first get, under a lock, and returns that same
    // instance on every later get.
    this.provideDriverApiProvider = DoubleCheck.provider(new Provider<DriverApi>() {
      @Override
      public DriverApi get() {
        return Preconditions.checkNotNull(module.provideDriverApi(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(APP app) {
  }

  @Override
  public DriverApi getOrderApi() {
    return provideDriverApiProvider.get();
  }

  public static final class Builder {
    private BaseAppModule baseAppModule;

    private Builder() {
    }

    public Builder baseAppModule(BaseAppModule baseAppModule) {
      this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
      return this;
    }

    public AppComponent build() {
      // The module is the only required input; a missing one fails here, not at the first
      // getOrderApi.
      if (baseAppModule == null) {
        throw new IllegalStateException(BaseAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
