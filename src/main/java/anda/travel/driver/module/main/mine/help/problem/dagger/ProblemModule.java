/*
 * Dagger module that carries the question screen's view into the graph for ProblemPresenter's
 * constructor.
 */
package anda.travel.driver.module.main.mine.help.problem.dagger;

import anda.travel.driver.module.main.mine.help.problem.ProblemContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class ProblemModule {
    private final ProblemContract.View view;

    public ProblemModule(ProblemContract.View view) {
        this.view = view;
    }

    /**
     * Hands back the reference the activity passed in; it is not copied or created here.
     */
    @Provides
    public ProblemContract.View provideProblemContractView() {
        return view;
    }
}
