/*
 * Supplies DispatchRepository instances for Dagger. Each get() pulls a UserRepository and an
 * OrderRepository from their providers and builds a new repository. Sharing a single instance is
 * therefore left to whatever scoping wraps this factory.
 */
package anda.travel.driver.data.dispatch;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DispatchRepository from its providers on each get() (Dagger style).
 */
public final class DispatchRepository_Factory implements Factory<DispatchRepository> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public DispatchRepository_Factory(Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DispatchRepository get() {
    // The providers are read here on each get(), not in the constructor, so dependencies are
    // resolved only when a repository is actually built.
    return new DispatchRepository(userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static Factory<DispatchRepository> create(Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    return new DispatchRepository_Factory(userRepositoryProvider, orderRepositoryProvider);
  }
}
