/*
 * Builds MyWalletPresenter for Dagger. Each get() asks both providers for a repository and a view,
 * calls the @Inject constructor, and then lets the members injector fill any injectable fields of
 * the new presenter. create only wraps the constructor.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyWalletContract.View> viewProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyWalletContract.View> viewProvider) {
    this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyWalletPresenter get() {
    // Construction has to come first because field injection needs an instance; nothing is cached,
    // so every get() returns a new presenter.
    return MembersInjectors.injectMembers(
        myWalletPresenterMembersInjector,
        new MyWalletPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyWalletContract.View> viewProvider) {
    return new MyWalletPresenter_Factory(
        myWalletPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
