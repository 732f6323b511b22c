/*
 * Creates UserRemoteSource instances for Dagger. Each get() calls the DriverApi, RootApi and
 * Context providers in that order and passes the results to a new UserRemoteSource, so the factory
 * reuses nothing. create() only wraps the three providers. The arguments must stay in the
 * constructor's order, with the two APIs before the Context.
 */
package anda.travel.driver.data.user.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.RootApi;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserRemoteSource from its providers on each get() (Dagger style).
 */
public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;
  private final Provider<RootApi> rootApiProvider;
  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(Provider<DriverApi> driverApiProvider, Provider<RootApi> rootApiProvider, Provider<Context> contextProvider) {
    this.driverApiProvider = driverApiProvider;
    this.rootApiProvider = rootApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    return new UserRemoteSource(driverApiProvider.get(), rootApiProvider.get(), contextProvider.get());
  }

  public static Factory<UserRemoteSource> create(Provider<DriverApi> driverApiProvider, Provider<RootApi> rootApiProvider, Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, rootApiProvider, contextProvider);
  }
}
