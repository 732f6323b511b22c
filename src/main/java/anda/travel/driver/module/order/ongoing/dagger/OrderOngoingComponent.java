/*
 * Declares the fragment-scoped component for the ongoing-order screen, which depends on the app
 * component and uses the module to fill a fragment.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

/**
 * 当前订单组件
 */
@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = {OrderOngoingModule.class})
public interface OrderOngoingComponent {

    void inject(OrderOngoingFragment fragment);

}
