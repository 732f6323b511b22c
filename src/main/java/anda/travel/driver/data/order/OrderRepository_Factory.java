/*
 * Builds OrderRepository instances for the dependency injector, combining a local and a remote
 * order source taken from two held providers.
 */
package anda.travel.driver.data.order;

import anda.travel.driver.data.order.local.OrderLocalSource;
import anda.travel.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;
  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(Provider<OrderLocalSource> localSourceProvider, Provider<OrderRemoteSource> remoteSourceProvider) {  
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  /**
   * Each call returns a new OrderRepository, reading both sources from their providers at that
   * moment, local first then remote.
   */
  @Override
  public OrderRepository get() {  
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<OrderRepository> create(Provider<OrderLocalSource> localSourceProvider, Provider<OrderRemoteSource> remoteSourceProvider) {  
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
