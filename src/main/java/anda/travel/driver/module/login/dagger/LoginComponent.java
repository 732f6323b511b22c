/*
 * Declares the login graph: repositories come from AppComponent, the view from LoginModule, and
 * the result is injected into a LoginFragment.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.login.LoginFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = LoginModule.class)
public interface LoginComponent {
    void injectLoginFragment(LoginFragment loginFragment);
}
