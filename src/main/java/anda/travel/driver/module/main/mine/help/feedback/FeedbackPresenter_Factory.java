/*
 * Creates FeedbackPresenter from Providers for the user repository and the contract view. Each
 * get() builds a new presenter from fresh provider values, then hands it to the given members
 * injector before returning it.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<FeedbackContract.View> viewProvider;

    public FeedbackPresenter_Factory(
            MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FeedbackContract.View> viewProvider) {
        this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The constructor runs first, then members injection; the constructor never sees any field
        // that the injector sets.
        return MembersInjectors.injectMembers(
                feedbackPresenterMembersInjector,
                new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Static entry point for a component; it only stores the three arguments.
     */
    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FeedbackContract.View> viewProvider) {
        return new FeedbackPresenter_Factory(
                feedbackPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}
