/*
 * Fills InnerNewPwdActivity's injected userRepository field from a Provider, either through this
 * MembersInjector or through the static helper.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerNewPwdActivity_MembersInjector implements MembersInjector<InnerNewPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerNewPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerNewPwdActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InnerNewPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerNewPwdActivity instance) {
    // Refuses null up front, so the failure names its cause instead of surfacing as a failed field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      InnerNewPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    // Calls get() on the provider passed in rather than the stored one, and has no null guard of
    // its own.
    instance.userRepository = userRepositoryProvider.get();
  }
}
