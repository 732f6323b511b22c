/*
 * Dagger module holding the help center view handed to its constructor and returning it for
 * HelpCenterContract.View.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class HelpCenterModule {
    private final HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    /**
     * Each call yields the same stored reference, so the graph never builds a view of its own.
     */
    @Provides
    public HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
