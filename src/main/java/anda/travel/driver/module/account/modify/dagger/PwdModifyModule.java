/*
 * Holds the password change screen's view from its constructor and provides that one instance to
 * Dagger whenever PwdModifyContract.View is requested.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class PwdModifyModule {
    private final PwdModifyContract.View view;

    public PwdModifyModule(PwdModifyContract.View view) {
        this.view = view;
    }

    @Provides
    public PwdModifyContract.View providePwdModifyContractView() {
        return view;
    }
}
