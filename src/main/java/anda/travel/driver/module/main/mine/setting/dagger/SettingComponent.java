/*
 * Dagger component that injects a SettingActivity, drawing on the AppComponent's exposed bindings
 * plus those from SettingModule.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.setting.SettingActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
