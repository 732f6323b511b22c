/*
 * Gives Dagger a way to build UserLocalSource, and create() is a static shortcut to the
 * constructor. No instance is cached here, so whether one UserLocalSource is shared depends on how
 * the injecting component scopes it.
 */
package anda.travel.driver.data.user.local;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserLocalSource from its providers on each get() (Dagger style).
 */
public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
