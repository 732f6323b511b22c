/*
 * Makes the app's DriverApi by asking RetrofitUtil for a service of that interface, at the base
 * URL ApiConfig returns when the call is made. DaggerAppComponent calls it through a caching
 * provider.
 */
package di;

import app.activity.DriverApi;
import com.draroza.library.base.APP;
import com.draroza.library.network.ApiConfig;
import com.draroza.library.network.RetrofitUtil;

/**
 * Provides the app-wide DriverApi, built by RetrofitUtil against ApiConfig.baseUrl.
 */
public final class BaseAppModule {
  private final APP app;

  public BaseAppModule(APP app) {
    this.app = app;
  }

  public DriverApi provideDriverApi() {
    return RetrofitUtil.INSTANCE.getService(DriverApi.class, ApiConfig.INSTANCE.getBaseUrl());
  }
}
