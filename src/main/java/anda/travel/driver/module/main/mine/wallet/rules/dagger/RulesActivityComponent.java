/*
 * Declares the FragmentScrop component that injects RulesActivity, drawing the user repository
 * from AppComponent and the view from RulesActivityModule.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = RulesActivityModule.class)
public interface RulesActivityComponent {

    void inject(RulesActivity activity);

}
