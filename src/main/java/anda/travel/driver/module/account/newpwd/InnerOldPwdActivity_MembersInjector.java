/*
 * Fills InnerOldPwdActivity's injected userRepository field from a Provider, either through this
 * MembersInjector or through the static helper.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerOldPwdActivity_MembersInjector implements MembersInjector<InnerOldPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerOldPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerOldPwdActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InnerOldPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerOldPwdActivity instance) {
    // Refuses a null activity with an explicit NullPointerException before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      InnerOldPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    // Uses the provider given as an argument rather than the stored field, and skips the null
    // guard that injectMembers applies.
    instance.userRepository = userRepositoryProvider.get();
  }
}
