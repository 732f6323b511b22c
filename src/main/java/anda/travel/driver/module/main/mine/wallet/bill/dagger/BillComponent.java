/*
 * Declares the Dagger component that assembles the bill screen's dependencies from BillModule and
 * the shared AppComponent, then injects them into BillActivity.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = BillModule.class, dependencies = AppComponent.class)
public interface BillComponent {
    void inject(BillActivity activity);
}
