package anda.travel.driver.module.order.begin.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.begin.OrderBeginFragment;

import dagger.Component;

/**
 * Fragment-scoped component of the pick-up screen: the view from OrderBeginModule, the
 * repositories from AppComponent.
 */
@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {OrderBeginModule.class})
public interface OrderBeginComponent {
    void inject(OrderBeginFragment fragment);
}
