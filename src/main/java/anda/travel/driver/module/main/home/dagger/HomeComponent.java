/*
 * Dagger component, in fragment scope, that depends on AppComponent and uses HomeModule to inject
 * a HomeFragment.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.home.HomeFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment frag);
}
