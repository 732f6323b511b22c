package anda.travel.driver.module.main.duty.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.duty.DutyFragment;

import dagger.Component;

/**
 * Takes its repositories from AppComponent and the view from DutyModule.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment fragment);
}
