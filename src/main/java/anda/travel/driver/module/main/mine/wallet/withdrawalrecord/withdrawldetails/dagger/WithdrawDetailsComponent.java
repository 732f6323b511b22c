/*
 * Declares the injector for WithdrawDetailsActivity, under the FragmentScrop scope. Its
 * dependencies come from AppComponent and from WithdrawDetailsModule.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = WithdrawDetailsModule.class)
public interface WithdrawDetailsComponent {
    void inject(WithdrawDetailsActivity withdrawDetailsActivity);
}
