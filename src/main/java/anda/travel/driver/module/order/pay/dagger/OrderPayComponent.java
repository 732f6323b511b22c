/*
 * Declares the pay-screen injection component, which draws shared objects from AppComponent and
 * bindings from OrderPayModule. Its single method fills an OrderPayActivity's injected fields.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {OrderPayModule.class})
public interface OrderPayComponent {
    void injectActivity(OrderPayActivity orderPayActivity);
}
