/*
 * Connects AppModule.provideOfflineApi to the Factory interface: get pulls an SP from spProvider
 * and hands it to the module, which builds the service on the getApiUrl base URL.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.OfflineApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOfflineApiFactory implements Factory<OfflineApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideOfflineApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineApi get() {
    // Every call goes back to the module with nothing cached here; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
            module.provideOfflineApi(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOfflineApiFactory(module, spProvider);
  }
}
