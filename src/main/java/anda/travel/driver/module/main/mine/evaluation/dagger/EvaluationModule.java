/*
 * Holds the ratings screen's view from construction and returns that same object from its
 * @Provides method, which the component uses as the presenter's view argument.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class EvaluationModule {
    private final EvaluationContract.View view;

    public EvaluationModule(EvaluationContract.View view) {
        this.view = view;
    }

    @Provides
    public EvaluationContract.View provideEvaluationContractView() {
        return view;
    }
}
