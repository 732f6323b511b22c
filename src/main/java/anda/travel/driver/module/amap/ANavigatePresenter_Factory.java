/*
 * Builds ANavigatePresenter for Dagger: the constructor takes the view and the two repositories,
 * then the members injector fills whatever the presenter receives by field or method injection.
 * The constructor and create take the same four arguments in the same order, and each get() yields
 * a new presenter.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ANavigatePresenter on every get(), taking the view and the user and analyze repositories from their
 * providers at that moment.
 */
public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  /**
   * Applied to each presenter only after its constructor has returned.
   */
  private final MembersInjector<ANavigatePresenter> membersInjector;

  private final Provider<ANavigateContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public ANavigatePresenter_Factory(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // The presenter is constructed first and only then handed to the members injector, so injected
    // members are not yet set while the constructor runs; MembersInjectors.injectMembers gives
    // back the same instance it was passed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ANavigatePresenter(
            viewProvider.get(), userRepositoryProvider.get(), analyzeRepositoryProvider.get()));
  }

  /**
   * Arguments follow the constructor order: members injector, view, user repository, analyze
   * repository.
   */
  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, analyzeRepositoryProvider);
  }
}
