/*
 * Creates a DispatchPresenter on demand. Each get() pulls a view, a user repository and a dispatch
 * repository from its providers, constructs the presenter with them, then runs the members
 * injector on the new instance. Nothing is cached here, so every get() builds a separate
 * presenter.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchPresenter_Factory implements Factory<DispatchPresenter> {
  private final MembersInjector<DispatchPresenter> membersInjector;

  private final Provider<DispatchContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchPresenter_Factory(
      MembersInjector<DispatchPresenter> membersInjector,
      Provider<DispatchContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public DispatchPresenter get() {
    // The constructor runs before member injection, so fields filled by the injector are not yet
    // set while the constructor executes; injectMembers then returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DispatchPresenter(
            viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get()));
  }

  /**
   * Static entry point used when wiring a component; it only stores the four providers, and
   * nothing is resolved until get() is called.
   */
  public static Factory<DispatchPresenter> create(
      MembersInjector<DispatchPresenter> membersInjector,
      Provider<DispatchContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }
}
