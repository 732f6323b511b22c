/*
 * Dagger module built with the statistics screen's view. It returns that view each time
 * AssessmentStatisticalContract.View is needed.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class AssessmentStatisticalModule {
    private final AssessmentStatisticalContract.View view;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        this.view = view;
    }

    /**
     * No view is created here; the presenter gets exactly the activity passed in.
     */
    @Provides
    public AssessmentStatisticalContract.View provideAssessmentStatisticalContractView() {
        return view;
    }
}
