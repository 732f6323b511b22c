/*
 * Builds HelpCenterPresenter instances from three providers. Each get() pulls a UserRepository, a
 * view and an AnalyzeRepository, passes them to the constructor, and then runs the members
 * injector on the result. create() is the static entry point that wires this factory to those
 * providers.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  /**
   * Applied after construction; when it is a no-op, only the constructor arguments are set on the
   * presenter.
   */
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<HelpCenterContract.View> viewProvider;
  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Every get() builds a new presenter and asks each provider again, so dependencies are shared
    // only if the providers themselves return the same objects.
    return MembersInjectors.injectMembers(
        helpCenterPresenterMembersInjector,
        new HelpCenterPresenter(
            userRepositoryProvider.get(), viewProvider.get(), analyzeRepositoryProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new HelpCenterPresenter_Factory(
        helpCenterPresenterMembersInjector,
        userRepositoryProvider,
        viewProvider,
        analyzeRepositoryProvider);
  }
}
