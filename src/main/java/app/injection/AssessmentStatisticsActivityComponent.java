/*
 * Wires an AssessmentStatisticsActivity to a StatisticsPresenter built from the app component's
 * order API and the view held by the assessment module. A caller sets both inputs on the Builder,
 * calls build, and then calls inject for each activity instance. The component only stores those
 * two inputs; nothing is created until inject runs.
 */
package app.injection;

import activityinjection.AssessmentStatisticsInjection;

import app.order2.StatisticsPresenter;

import com.draroza.driverclient.activity.AssessmentStatisticsActivity;

public final class AssessmentStatisticsActivityComponent implements AssessmentStatisticsInjector {
  /**
   * Source of the order API. It is set once through the Builder and, being final, never
   * reassigned.
   */
  private final component.AppComponent appComponent;

  private final AssessmentStatisticsModule assessmentModule;

  private AssessmentStatisticsActivityComponent(AssessmentStatisticsModule assessmentModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.assessmentModule = assessmentModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AssessmentStatisticsActivity activity) {
    injectAssessmentStatisticsActivity(activity);
  }

  /**
   * Builds a new presenter on every call, so each injected activity gets its own. A null order API
   * or a null view throws NullPointerException here, not at build time.
   */
  private StatisticsPresenter getPresenter() {
    return new StatisticsPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), AssessmentDependencyModule.provideStatisticsView(assessmentModule));
  }

  private AssessmentStatisticsActivity injectAssessmentStatisticsActivity(
      AssessmentStatisticsActivity instance) {
    AssessmentStatisticsInjection.inject(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private AssessmentStatisticsModule assessmentModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setAssessmentModule(AssessmentStatisticsModule assessmentModule) {
      this.assessmentModule = dagger.internal.Preconditions.checkNotNull(assessmentModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AssessmentStatisticsInjector build() {
      // The setters may be skipped, so both inputs are checked here; either one left unset makes
      // build throw IllegalStateException.
      dagger.internal.Preconditions.checkBuilderRequirement(assessmentModule, AssessmentStatisticsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new AssessmentStatisticsActivityComponent(assessmentModule, appComponent);
    }
  }
}
