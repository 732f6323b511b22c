/*
 * Declares the reset-password activity's injection graph, which depends on AppComponent for shared
 * objects and uses NewPwdModule to supply the view.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;

import dagger.Component;

/**
 * 重设密码注入
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NewPwdModule.class)
public interface NewPwdComponent {
    void inject(NewPwdActivity activity);
}
