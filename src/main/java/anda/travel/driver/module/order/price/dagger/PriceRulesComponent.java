/*
 * Declares that a PriceRulesActivity is filled from PriceRulesModule plus the AppComponent's
 * OrderApi, under FragmentScrop.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceRulesActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {PriceRulesModule.class})
public interface PriceRulesComponent {
    void inject(PriceRulesActivity priceRulesActivity);
}
