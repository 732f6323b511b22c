/*
 * Dagger factory that builds LoginPresenter. It holds one provider for each constructor argument
 * (view, user, dispatch and duty repositories) plus a members injector. Each get call pulls fresh
 * values from every provider, constructs the presenter, and then runs member injection on it.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Runs after construction, so any injected fields or methods on LoginPresenter see a fully
   * constructed object.
   */
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // The order is: construct with the four provider values, then inject members.
    // MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get(), dutyRepositoryProvider.get()));
  }

  /**
   * Static entry point used to wire this factory. Its parameter order must match the
   * constructor's.
   */
  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new LoginPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, dispatchRepositoryProvider, dutyRepositoryProvider);
  }
}
