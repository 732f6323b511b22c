/*
 * Builds a BillPresenter from a repository and a view supplied by providers, then runs the members
 * injector on it.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillContract.View> viewProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    // Each get() makes a new presenter and asks the providers for fresh arguments. The members
    // injector runs on the instance after construction and before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory.
   */
  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    return new BillPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
