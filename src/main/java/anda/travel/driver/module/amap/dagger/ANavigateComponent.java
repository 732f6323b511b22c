/*
 * Declares the Dagger component that injects an ANavigateFragment, taking bindings from
 * AppComponent and ANavigateModule in the fragment scope.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.amap.ANavigateFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ANavigateModule.class)
public interface ANavigateComponent {

    void inject(ANavigateFragment fragment);
}
