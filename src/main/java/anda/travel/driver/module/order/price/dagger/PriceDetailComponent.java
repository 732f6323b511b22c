/*
 * Declares that a PriceDetailActivity is filled from PriceDetailModule plus the AppComponent's
 * bindings, under FragmentScrop.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceDetailActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {PriceDetailModule.class})
public interface PriceDetailComponent {
    void inject(PriceDetailActivity priceDetailActivity);
}
