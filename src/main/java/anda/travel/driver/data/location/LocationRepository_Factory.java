/*
 * Builds LocationRepository instances for the dependency injector, taking the SP argument from the
 * held provider.
 */
package anda.travel.driver.data.location;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<SP> sharedPrefsProvider;

  public LocationRepository_Factory(Provider<SP> sharedPrefsProvider) {  
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Each call creates a new repository and asks the provider for SP again, so sharing a single
   * instance depends on whoever holds this factory.
   */
  @Override
  public LocationRepository get() {  
    return new LocationRepository(sharedPrefsProvider.get());
  }

  public static Factory<LocationRepository> create(Provider<SP> sharedPrefsProvider) {  
    return new LocationRepository_Factory(sharedPrefsProvider);
  }
}
