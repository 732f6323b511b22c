/*
 * Dagger module that hands the login screen's view, given at construction, to the login presenter.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.module.login.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the login screen's view to its presenter.
 */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    public LoginContract.View provideLoginContractView() {
        return view;
    }
}
