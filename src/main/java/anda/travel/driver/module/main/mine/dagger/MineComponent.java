package anda.travel.driver.module.main.mine.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.MineFragment;

import dagger.Component;

/**
 * Takes its repositories from AppComponent and the view from MineModule.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
