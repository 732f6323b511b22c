/*
 * Declares the injector for the car-selection activity, drawing shared objects from AppComponent
 * and the view from SelectCarModule under the FragmentScrop scope.
 */
package anda.travel.driver.module.car.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.car.SelectCarActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SelectCarModule.class)
public interface SelectCarComponent {
    void inject(SelectCarActivity activity);
}
