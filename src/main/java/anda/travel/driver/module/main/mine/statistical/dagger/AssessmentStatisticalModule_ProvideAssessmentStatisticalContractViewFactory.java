/*
 * Adapts AssessmentStatisticalModule's view-providing method to Dagger's Factory interface, so the
 * component can ask for the contract View on demand and fail fast if the module returns null.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {
    private final AssessmentStatisticalModule module;

    public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {
        this.module = module;
    }

    @Override
    public AssessmentStatisticalContract.View get() {
        // Each get() calls the module again; a null result throws a NullPointerException with this
        // message instead of passing null on to the presenter.
        return Preconditions.checkNotNull(module.provideAssessmentStatisticalContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessmentStatisticalContract.View> create(AssessmentStatisticalModule module) {
        return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
    }
}
