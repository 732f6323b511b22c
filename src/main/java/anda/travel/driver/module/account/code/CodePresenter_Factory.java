/*
 * Creates CodePresenter objects for Dagger. Each get pulls the view and the user repository from
 * providers and runs the members injector on the new instance.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> membersInjector;
  private final Provider<CodeContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public CodePresenter_Factory(
      MembersInjector<CodePresenter> membersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CodePresenter get() {
    // Nothing is cached, so every get constructs a new presenter, and with it a new Handler bound
    // to the calling thread's looper.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CodePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CodePresenter> create(
      MembersInjector<CodePresenter> membersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
