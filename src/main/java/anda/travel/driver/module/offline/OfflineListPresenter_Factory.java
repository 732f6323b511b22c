/*
 * Builds an OfflineListPresenter on each get() call. It takes the view, offline repository and
 * user repository from their providers, passes them to the constructor, then runs the members
 * injector over the new object. Nothing is cached, so every get() yields a fresh presenter. The
 * static create method is how a component wires this factory.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineListPresenter_Factory implements Factory<OfflineListPresenter> {
  /**
   * Runs after construction. DaggerOfflineListComponent passes a no-op injector here, so only
   * constructor arguments reach the presenter.
   */
  private final MembersInjector<OfflineListPresenter> membersInjector;

  private final Provider<OfflineListContract.View> viewProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineListPresenter_Factory(
      MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineListPresenter get() {
    // Each provider is asked once per call, in constructor argument order. The injector then works
    // on the fully built presenter, and that same object is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineListPresenter(
            viewProvider.get(), offlineRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OfflineListPresenter> create(
      MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineListPresenter_Factory(
        membersInjector, viewProvider, offlineRepositoryProvider, userRepositoryProvider);
  }
}
