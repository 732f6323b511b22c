/*
 * Builds OfflineRepository instances for the dependency injector, pulling the user repository,
 * offline API and SP from three held providers.
 */
package anda.travel.driver.data.offline;

import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRepository_Factory implements Factory<OfflineRepository> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OfflineApi> offlineApiProvider;
  private final Provider<SP> sharedPrefsProvider;

  public OfflineRepository_Factory(Provider<UserRepository> userRepositoryProvider, Provider<OfflineApi> offlineApiProvider, Provider<SP> sharedPrefsProvider) {  
    this.userRepositoryProvider = userRepositoryProvider;
    this.offlineApiProvider = offlineApiProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Every call constructs a new OfflineRepository, and so a new OfflineMapManager, with
   * dependencies fetched from the providers at call time.
   */
  @Override
  public OfflineRepository get() {  
    return new OfflineRepository(userRepositoryProvider.get(), offlineApiProvider.get(), sharedPrefsProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without touching them yet.
   */
  public static Factory<OfflineRepository> create(Provider<UserRepository> userRepositoryProvider, Provider<OfflineApi> offlineApiProvider, Provider<SP> sharedPrefsProvider) {  
    return new OfflineRepository_Factory(userRepositoryProvider, offlineApiProvider, sharedPrefsProvider);
  }
}
