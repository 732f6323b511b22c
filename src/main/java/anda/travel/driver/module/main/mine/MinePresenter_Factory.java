/*
 * Builds MinePresenter instances: get() asks both providers for dependencies on each call,
 * constructs the presenter, then passes it through the members injector before returning it. The
 * static create() is equivalent to calling the constructor.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<MineContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call yields a new presenter, and any caching is left to whatever wraps this factory.
   */
  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MinePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MinePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
