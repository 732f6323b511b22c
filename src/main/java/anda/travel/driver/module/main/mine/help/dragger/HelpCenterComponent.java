/*
 * Declares the injector for HelpCenterActivity, using AppComponent and HelpCenterModule under the
 * FragmentScrop annotation.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
    void inject(HelpCenterActivity helpCenterActivity);
}
