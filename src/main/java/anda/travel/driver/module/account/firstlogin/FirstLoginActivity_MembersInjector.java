/*
 * Fills FirstLoginActivity's injected userRepository field from a Provider, with one lookup per
 * injection call.
 */
package anda.travel.driver.module.account.firstlogin;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(userRepositoryProvider);
  }

  /**
   * Static variant that sets the field from the given provider without the null check that
   * injectMembers performs.
   */
  public static void injectUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
