/*
 * Supplies DutyLocalSource for Dagger. Each get() builds a new instance from the SP its provider
 * gives, so duty flags held in memory are per instance unless scoping shares one.
 */
package anda.travel.driver.data.duty.local;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DutyLocalSource from its providers on each get() (Dagger style).
 */
public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> spProvider;

  public DutyLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource(spProvider.get());
  }

  public static Factory<DutyLocalSource> create(Provider<SP> spProvider) {
    return new DutyLocalSource_Factory(spProvider);
  }
}
