/*
 * Dagger module built with the settings screen's view; it returns that view for
 * SettingContract.View.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class SettingModule {
    private final SettingContract.View view;

    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    /**
     * The reference from the constructor comes back on each call, so the presenter talks to this
     * activity.
     */
    @Provides
    public SettingContract.View provideSettingContractView() {
        return view;
    }
}
