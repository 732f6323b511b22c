/*
 * Sets ProblemActivity's presenter field from a presenter provider. The component builds one
 * instance through create and calls injectMembers for each activity it injects.
 */
package anda.travel.driver.module.main.mine.help.problem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
    private final Provider<ProblemPresenter> problemPresenterProvider;

    public ProblemActivity_MembersInjector(Provider<ProblemPresenter> problemPresenterProvider) {
        this.problemPresenterProvider = problemPresenterProvider;
    }

    @Override
    public void injectMembers(ProblemActivity instance) {
        // The null test runs before the provider is asked, so a null activity fails with this
        // clear message and no presenter gets built.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = problemPresenterProvider.get();
    }

    public static MembersInjector<ProblemActivity> create(Provider<ProblemPresenter> problemPresenterProvider) {
        return new ProblemActivity_MembersInjector(problemPresenterProvider);
    }

    /**
     * Static variant for callers that hold their own provider; it performs the same assignment but
     * skips the null test done in injectMembers.
     */
    public static void injectProblemPresenter(ProblemActivity instance, Provider<ProblemPresenter> problemPresenterProvider) {
        instance.presenter = problemPresenterProvider.get();
    }
}
