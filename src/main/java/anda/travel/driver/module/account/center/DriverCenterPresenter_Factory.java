/*
 * Creates DriverCenterPresenter objects for Dagger. Each get pulls a view and a user repository
 * from their providers, constructs a new presenter and then runs the members injector on it.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> membersInjector;
  private final Provider<DriverCenterContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(
      MembersInjector<DriverCenterPresenter> membersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {
    // The presenter has no injected fields, so the component passes a no-op injector and
    // injectMembers returns the new instance as is. Nothing is cached, so two get calls yield two
    // presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverCenterPresenter> create(
      MembersInjector<DriverCenterPresenter> membersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverCenterPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
