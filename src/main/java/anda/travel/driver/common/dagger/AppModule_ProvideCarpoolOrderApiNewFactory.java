/*
 * Connects AppModule.provideCarpoolOrderApiNew to the Factory interface: get asks spProvider for
 * an SP, passes it to the module and returns the service built against the getVcDriverUrl base
 * URL.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiNewFactory implements Factory<CarpoolOrderApiNew> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiNewFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApiNew get() {
    // Each call reaches the module again with no caching here; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
            module.provideCarpoolOrderApiNew(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderApiNew> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiNewFactory(module, spProvider);
  }
}
