/*
 * Connects AppModule.provideOrderApi to the Factory interface: get takes an SP from spProvider and
 * passes it to the module, which builds the service on the getMainUrl base URL.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.OrderApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    // Nothing is kept here between calls; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideOrderApi(spProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }
}
