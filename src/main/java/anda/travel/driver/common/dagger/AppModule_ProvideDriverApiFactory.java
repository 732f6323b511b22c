/*
 * Connects AppModule.provideDriverApi to the Factory interface: get pulls an SP from spProvider
 * and hands it to the module, which builds the service on the getBaseUrl base URL.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.DriverApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApi get() {
    // Not cached here, so every get asks the module again; null throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideDriverApi(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }
}
