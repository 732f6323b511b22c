/*
 * Fills FeedbackActivity's presenter field from a Provider. The component calls injectMembers for
 * the whole activity, while injectPresenter does the same for just this one field.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<FeedbackPresenter> presenterProvider;

    public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(
            Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Fails fast on a null activity instead of failing later inside the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this performs no null check on the instance, so a null activity fails
     * with the usual NullPointerException on field access.
     */
    public static void injectPresenter(
            FeedbackActivity instance, Provider<FeedbackPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
