/*
 * Adapts ProblemModule.provideProblemContractView to a Factory, letting ProblemPresenter_Factory
 * obtain the view each time it builds a presenter.
 */
package anda.travel.driver.module.main.mine.help.problem.dagger;

import anda.travel.driver.module.main.mine.help.problem.ProblemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemModule_ProvideProblemContractViewFactory implements Factory<ProblemContract.View> {
    private final ProblemModule module;

    public ProblemModule_ProvideProblemContractViewFactory(ProblemModule module) {
        this.module = module;
    }

    @Override
    public ProblemContract.View get() {
        // The module method is called on every get(); a null result throws NullPointerException
        // with this message instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideProblemContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProblemContract.View> create(ProblemModule module) {
        return new ProblemModule_ProvideProblemContractViewFactory(module);
    }
}
