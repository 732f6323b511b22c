/*
 * Declares the single injection entry point for DriverInfoFragment, drawing on DriverInfoMoudle
 * and on objects exposed by AppComponent.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,
           modules = DriverInfoMoudle.class)
public interface DriverInfoComponent {
    void inject(DriverInfoFragment fragment);
}
