/*
 * Connects AppModule.provideCarpoolOrderApi to Dagger's Factory interface: get takes an SP from
 * spProvider, passes it to the module and returns the resulting service.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiFactory implements Factory<CarpoolOrderApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApi get() {
    // Nothing is cached here, so each get calls the module again; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.provideCarpoolOrderApi(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiFactory(module, spProvider);
  }
}
