/*
 * Dagger module that carries the feedback screen's view from construction into the graph as
 * FeedbackContract.View.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class FeedbackModule {
    private final FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    /**
     * No new object is made here; the module only hands back what the activity gave it.
     */
    @Provides
    public FeedbackContract.View provideFeedbackContractView() {
        return view;
    }
}
