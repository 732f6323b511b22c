/*
 * Declares the injection graph for WithdrawalActivity, under the FragmentScrop scope, drawing
 * shared dependencies from AppComponent and screen-specific ones from WithdrawalModule.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = WithdrawalModule.class)
public interface WithdrawalComponent {
    void inject(WithdrawalActivity activity);
}
