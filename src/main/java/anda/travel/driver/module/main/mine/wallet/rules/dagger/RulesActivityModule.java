/*
 * Dagger module built with the rules screen's view; it returns that reference for
 * RulesContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class RulesActivityModule {
    private final RulesContract.View view;

    public RulesActivityModule(RulesContract.View view) {
        this.view = view;
    }

    /**
     * Each call returns the one view stored at construction.
     */
    @Provides
    public RulesContract.View provideRulesActivityContractView() {
        return view;
    }
}
