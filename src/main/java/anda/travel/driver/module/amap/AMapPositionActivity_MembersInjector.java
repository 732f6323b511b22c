/*
 * Sets the position activity's userRepository field, taking a fresh value from the provider on
 * each injection. The instance method throws a NullPointerException for a null activity before
 * touching it. The static helper assigns the field directly, without that check.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapPositionActivity_MembersInjector
    implements MembersInjector<AMapPositionActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapPositionActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(AMapPositionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<AMapPositionActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AMapPositionActivity_MembersInjector(userRepositoryProvider);
  }

  public static void injectMembers(
      AMapPositionActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
