/*
 * Sets the activity's presenter field from a provider. The instance form refuses a null activity,
 * while the static form assumes a non-null one. Each call asks the provider again, so an unscoped
 * provider gives each injection a new presenter.
 */
package anda.travel.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalActivity_MembersInjector implements MembersInjector<AssessmentStatisticalActivity> {
  private final Provider<AssessmentStatisticalPresenter> presenterProvider;

  public AssessmentStatisticalActivity_MembersInjector(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalActivity> create(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    return new AssessmentStatisticalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalActivity instance) {
    if (instance == null) {
      // Fails with a clear message before any field write is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AssessmentStatisticalActivity instance, Provider<AssessmentStatisticalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
