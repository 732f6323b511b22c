/*
 * Creates assessment presenters. get() builds a new presenter from the current repository and view
 * providers, passes it through the members injector, and returns it. create() is a static shortcut
 * for the constructor.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(MembersInjector<AssessmentStatisticalPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // Both providers are queried on every get, in argument order, so nothing is reused between
    // calls. The injector runs after construction, so the constructor sees only its two arguments.
    return MembersInjectors.injectMembers(
        membersInjector, new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessmentStatisticalPresenter> create(MembersInjector<AssessmentStatisticalPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
