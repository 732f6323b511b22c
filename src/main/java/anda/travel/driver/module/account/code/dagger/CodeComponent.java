/*
 * Declares the Dagger component that injects dependencies into a CodeActivity, built from an
 * AppComponent and a CodeModule under the FragmentScrop scope.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.code.CodeActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {CodeModule.class})
public interface CodeComponent {
    void inject(CodeActivity activity);
}
