/*
 * Holds the new password screen's view from its constructor and provides that one instance to
 * Dagger whenever NewPwdContract.View is requested.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class NewPwdModule {
    private final NewPwdContract.View view;

    public NewPwdModule(NewPwdContract.View view) {
        this.view = view;
    }

    @Provides
    public NewPwdContract.View provideView() {
        return view;
    }
}
