/*
 * Sets the map fragment's userRepository field, taking a fresh value from the provider on each
 * injection. The instance method throws a NullPointerException for a null fragment before touching
 * it. The static helper assigns the field directly, without that check.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<AMapFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AMapFragment_MembersInjector(userRepositoryProvider);
  }

  public static void injectMembers(
      AMapFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
