/*
 * Declares the fragment-scoped component that takes repositories from AppComponent and the view
 * from OrderPopupModule, and exposes one method to inject an OrderPopupFragment.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = {AppComponent.class},
        modules = {OrderPopupModule.class}
)
public interface OrderPopupComponent {
    void inject(OrderPopupFragment orderPopupFragment);
}
