/*
 * Declares a Dagger component in the FragmentScrop scope that draws on PwdModifyModule and
 * AppComponent and offers one inject entry point for PwdModifyActivity.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.modify.PwdModifyActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = PwdModifyModule.class,
        dependencies = AppComponent.class
)
public interface PwdModifyComponent {
    void inject(PwdModifyActivity activity);
}
