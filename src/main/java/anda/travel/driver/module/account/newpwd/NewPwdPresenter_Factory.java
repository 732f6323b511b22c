/*
 * Creates a new NewPwdPresenter on each get() call, passing the repository and the view taken from
 * their providers, and then runs the members injector on the new instance. The static create
 * method builds this factory from its three inputs. Nothing is cached here, so repeated get()
 * calls yield separate presenters.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  private final MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NewPwdContract.View> viewProvider;

  public NewPwdPresenter_Factory(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    this.newPwdPresenterMembersInjector = newPwdPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // The constructor runs before member injection, so the repository and view are already set
    // when the injector runs; with the noOp injector the component passes, that second step does
    // nothing.
    return MembersInjectors.injectMembers(
        newPwdPresenterMembersInjector,
        new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<NewPwdPresenter> create(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    return new NewPwdPresenter_Factory(
        newPwdPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
