/*
 * Adapts FeedbackModule.provideFeedbackContractView to a Factory, so that the presenter factory
 * can request the view whenever it builds a presenter.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory implements Factory<FeedbackContract.View> {
    private final FeedbackModule module;

    public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public FeedbackContract.View get() {
        // The module method runs on every get(); a null return throws NullPointerException with
        // this message rather than passing null onward.
        return Preconditions.checkNotNull(module.provideFeedbackContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackContract.View> create(FeedbackModule module) {
        return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
    }
}
