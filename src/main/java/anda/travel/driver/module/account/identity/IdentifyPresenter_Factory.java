/*
 * Builds an IdentifyPresenter from the provided UserRepository and view, then lets the members
 * injector finish it; create is the static entry point.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  /**
   * Applied after construction, for any injected members the presenter declares beyond its
   * constructor.
   */
  private final MembersInjector<IdentifyPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(
      MembersInjector<IdentifyPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each get pulls fresh values from both providers and constructs a new presenter: constructor
   * arguments first, member injection after.
   */
  @Override
  public IdentifyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<IdentifyPresenter> create(
      MembersInjector<IdentifyPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
