/*
 * Connects AppModule.provideRootApi to the Factory interface: get takes an SP from spProvider and
 * passes it to the module, which builds the service on the getHostUrl base URL.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.RootApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRootApiFactory implements Factory<RootApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideRootApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public RootApi get() {
    // Nothing is kept here between calls; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideRootApi(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideRootApiFactory(module, spProvider);
  }
}
