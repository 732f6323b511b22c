/*
 * Adapts EvaluationModule's provideEvaluationContractView method to the Factory interface, so the
 * component can pass the view to anything that needs an EvaluationContract.View.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationModule_ProvideEvaluationContractViewFactory implements Factory<EvaluationContract.View> {
  private final EvaluationModule module;

  public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
    this.module = module;
  }

  @Override
  public EvaluationContract.View get() {
    // Each get() calls the module method again; a null result throws a NullPointerException with
    // this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideEvaluationContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationContract.View> create(EvaluationModule module) {
    return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
  }
}
