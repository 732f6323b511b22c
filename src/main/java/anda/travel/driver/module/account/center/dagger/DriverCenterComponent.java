/*
 * Declares a Dagger component, marked @FragmentScrop, that draws on AppComponent and
 * DriverCenterModule to inject DriverCenterFragment.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {DriverCenterModule.class})
public interface DriverCenterComponent {


    void inject(DriverCenterFragment fragment);

}
