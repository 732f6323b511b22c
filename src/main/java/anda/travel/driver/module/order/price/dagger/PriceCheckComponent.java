/*
 * Declares that a PriceCheckActivity is filled from PriceCheckModule plus the AppComponent's
 * bindings, under the FragmentScrop annotation.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceCheckActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {PriceCheckModule.class})
public interface PriceCheckComponent {
    void inject(PriceCheckActivity priceCheckActivity);
}
