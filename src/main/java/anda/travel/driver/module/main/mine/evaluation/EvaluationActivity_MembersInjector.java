/*
 * Sets the activity's presenter field from a provider, asking the provider once for each
 * injectMembers call.
 */
package anda.travel.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
    private final Provider<EvaluationPresenter> presenterProvider;

    public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EvaluationActivity instance) {
        // Checked first, so a null activity fails without the provider building a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static factory used by components; it only wraps the provider.
     */
    public static MembersInjector<EvaluationActivity> create(Provider<EvaluationPresenter> presenterProvider) {
        return new EvaluationActivity_MembersInjector(presenterProvider);
    }
}
