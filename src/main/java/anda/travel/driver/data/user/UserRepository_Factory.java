/*
 * Builds a new `UserRepository` through the Dagger `Factory` interface, taking each of the four
 * dependencies from its own `Provider`. The `Provider`s are held and called only inside `get`, so
 * dependencies are resolved each time a repository is made rather than at construction.
 */
package anda.travel.driver.data.user;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.user.local.UserLocalSource;
import anda.travel.driver.data.user.remote.UserRemoteSource;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  private final Provider<DriverApi> driverApiProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider,
      Provider<DriverApi> driverApiProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.spProvider = spProvider;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        spProvider.get(),
        driverApiProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor and returns the result typed as
   * `Factory`.
   */
  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider,
      Provider<DriverApi> driverApiProvider) {
    return new UserRepository_Factory(
        localSourceProvider, remoteSourceProvider, spProvider, driverApiProvider);
  }
}
