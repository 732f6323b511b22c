/*
 * Creates a RulesPresenter on every get(). It pulls a repository and a view from their providers,
 * passes them to the constructor, and then runs the supplied members injector on the new object.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  private final MembersInjector<RulesPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RulesContract.View> viewProvider;

  public RulesPresenter_Factory(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * There is no caching here: two get() calls build two separate presenters. Each one receives
   * whatever its providers return at that moment.
   */
  @Override
  public RulesPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RulesPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Equivalent to the constructor. The members injector may be a no-op injector when the presenter
   * needs no field injection.
   */
  public static Factory<RulesPresenter> create(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    return new RulesPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
