/*
 * Declares the injection entry point for OrderSettingFragment, under the FragmentScrop scope,
 * drawing bindings from OrderSettingModule and the parent AppComponent.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.setting.OrderSettingFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderSettingModule.class)
public interface OrderSettingComponent {

  void inject(OrderSettingFragment fragment);
}
