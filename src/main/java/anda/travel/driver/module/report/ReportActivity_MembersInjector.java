/*
 * Injects a UserRepository into ReportActivity's userRepository field from a Provider.
 * injectMembers rejects a null activity and then takes a value from the provider on each call. The
 * static injectUserRepository makes the same assignment without the null check.
 */
package anda.travel.driver.module.report;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ReportActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ReportActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null activity fails with an explicit message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      ReportActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
