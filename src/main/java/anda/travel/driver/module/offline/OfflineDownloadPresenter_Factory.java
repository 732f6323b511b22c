/*
 * Builds an OfflineDownloadPresenter for Dagger. Each get() takes the view and both repositories
 * from their providers, calls the constructor, and then runs the members injector on the new
 * instance before returning it. Nothing is cached here, so every get() returns a newly constructed
 * presenter.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineDownloadPresenter_Factory implements Factory<OfflineDownloadPresenter> {
  private final MembersInjector<OfflineDownloadPresenter> membersInjector;

  private final Provider<OfflineDownloadContract.View> viewProvider;

  private final Provider<OfflineRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineDownloadPresenter_Factory(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineDownloadPresenter get() {
    // The constructor arguments are set first and member injection runs afterwards, so injected
    // fields are filled in after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineDownloadPresenter(
            viewProvider.get(), repositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory; it does not check
   * them.
   */
  public static Factory<OfflineDownloadPresenter> create(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineDownloadPresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, userRepositoryProvider);
  }
}
