/*
 * Supplies DutyRepository instances for Dagger. Each get() asks the local and remote source
 * providers for one instance each and passes them to a new DutyRepository. create() is the static
 * entry point that wraps the two providers.
 */
package anda.travel.driver.data.duty;

import anda.travel.driver.data.duty.local.DutyLocalSource;
import anda.travel.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DutyRepository from its providers on each get() (Dagger style).
 */
public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;
  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(Provider<DutyLocalSource> localSourceProvider, Provider<DutyRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    // The argument order must match the constructor: local source first, then remote.
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<DutyRepository> create(Provider<DutyLocalSource> localSourceProvider, Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
