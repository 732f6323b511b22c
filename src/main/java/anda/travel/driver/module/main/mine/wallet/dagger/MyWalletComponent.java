/*
 * Declares the Dagger component that builds the wallet screen's objects from MyWalletModule and
 * AppComponent, and injects them into MyWalletActivity.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = MyWalletModule.class, dependencies = AppComponent.class)
public interface MyWalletComponent {

    void inject(MyWalletActivity activity);

}
