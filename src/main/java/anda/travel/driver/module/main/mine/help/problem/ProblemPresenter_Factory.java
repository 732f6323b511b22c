/*
 * Builds a ProblemPresenter around a view taken from a provider, then runs a members injector on
 * it before returning the presenter.
 */
package anda.travel.driver.module.main.mine.help.problem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProblemPresenter_Factory implements Factory<ProblemPresenter> {
    private final MembersInjector<ProblemPresenter> membersInjector;
    private final Provider<ProblemContract.View> viewProvider;

    public ProblemPresenter_Factory(MembersInjector<ProblemPresenter> membersInjector, Provider<ProblemContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ProblemPresenter get() {
        // Each get() asks viewProvider for a view and constructs a new ProblemPresenter, so
        // repeated calls return distinct presenters. With MembersInjectors.noOp(), which
        // DaggerProblemComponent passes, the injection step leaves the presenter unchanged.
        return MembersInjectors.injectMembers(membersInjector, new ProblemPresenter(viewProvider.get()));
    }

    public static Factory<ProblemPresenter> create(MembersInjector<ProblemPresenter> membersInjector, Provider<ProblemContract.View> viewProvider) {
        return new ProblemPresenter_Factory(membersInjector, viewProvider);
    }
}
