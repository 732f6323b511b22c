/*
 * Declares the complaint screen's injector: repositories come from AppComponent, the view comes
 * from OrderComplainModule, and the only target is OrderComplainActivity.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.complain.OrderComplainActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {OrderComplainModule.class})
public interface OrderComplainComponent {

  void inject(OrderComplainActivity activity);

}
