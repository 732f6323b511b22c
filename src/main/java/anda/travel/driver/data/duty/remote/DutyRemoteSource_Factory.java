/*
 * Supplies DutyRemoteSource instances through Dagger's Factory interface, keeping one provider per
 * constructor dependency and resolving both only when get is called.
 */
package anda.travel.driver.data.duty.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.driverApiProvider = driverApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    // Each call builds a new DutyRemoteSource; whether the DriverApi and UserRepository it
    // receives are shared depends on what the providers return.
    return new DutyRemoteSource(
        driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }
}
