/*
 * Declares the FragmentScrop component that injects SelectBankActivity, drawing the user
 * repository from AppComponent and the view from SelectBankModule.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = SelectBankModule.class)
public interface SelectBankComponent {

  void inject(SelectBankActivity activity);

}
