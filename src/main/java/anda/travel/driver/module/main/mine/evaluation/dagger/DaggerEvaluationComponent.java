/*
 * Wires the evaluation screen's dependencies. The Builder collects an EvaluationModule and an
 * AppComponent, and build() refuses to continue if either is unset. The constructor then builds a
 * chain of providers once: the user repository comes from the AppComponent and the contract view
 * comes from the module. Both feed EvaluationPresenter_Factory, which in turn feeds the members
 * injector that inject() applies to an EvaluationActivity. None of these providers is wrapped in a
 * cache, so each inject call asks the presenter factory again.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import anda.travel.driver.module.main.mine.evaluation.EvaluationContract;
import anda.travel.driver.module.main.mine.evaluation.EvaluationPresenter;
import anda.travel.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<EvaluationContract.View> evaluationViewProvider;
  private Provider<EvaluationPresenter> evaluationPresenterProvider;
  private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;

  private DaggerEvaluationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Read from the builder when initialize runs, so the provider keeps that AppComponent
          // even if the builder changes afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // If the AppComponent returns null, this throws a NullPointerException with the
            // message below instead of passing null on to the presenter.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.evaluationViewProvider =
        EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);

    // With the no-op members injector, nothing is injected into the presenter after its
    // constructor runs; everything it gets comes from these two providers.
    this.evaluationPresenterProvider =
        EvaluationPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, evaluationViewProvider);

    this.evaluationActivityMembersInjector =
        EvaluationActivity_MembersInjector.create(evaluationPresenterProvider);
  }

  @Override
  public void inject(EvaluationActivity activity) {
    evaluationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EvaluationModule evaluationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required: calling build() before both setters throws
     * IllegalStateException naming the type that is missing.
     */
    public EvaluationComponent build() {
      if (evaluationModule == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public Builder setEvaluationModule(EvaluationModule module) {
      // Null is rejected here at once, so the checks in build() only catch a setter that was never
      // called.
      this.evaluationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
