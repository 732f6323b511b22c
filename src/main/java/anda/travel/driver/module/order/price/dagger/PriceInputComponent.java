/*
 * Declares that a PriceInputActivity is filled from PriceInputModule plus the AppComponent's
 * bindings, under FragmentScrop.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceInputActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {PriceInputModule.class})
public interface PriceInputComponent {
    void inject(PriceInputActivity priceInputActivity);
}
