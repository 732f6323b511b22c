/*
 * Dagger factory for ChangeAddrPresenter: get builds a presenter from the view and user repository
 * providers, then lets the members injector fill any injected fields before returning it. The
 * static create method only wraps the constructor.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeAddrPresenter_Factory implements Factory<ChangeAddrPresenter> {
  private final MembersInjector<ChangeAddrPresenter> membersInjector;

  private final Provider<ChangeAddrContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeAddrPresenter_Factory(
      MembersInjector<ChangeAddrPresenter> membersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeAddrPresenter get() {
    // Each call asks both providers again and builds a new presenter, with no caching here; member
    // injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ChangeAddrPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ChangeAddrPresenter> create(
      MembersInjector<ChangeAddrPresenter> membersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeAddrPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
