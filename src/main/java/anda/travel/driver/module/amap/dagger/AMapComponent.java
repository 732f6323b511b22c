/*
 * Declares the Dagger component that fills an AMapFragment's injected fields, drawing bindings
 * from AppComponent and AMapModule within the fragment scope.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.amap.AMapFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AMapModule.class)
public interface AMapComponent {

    void inject(AMapFragment fragment);
}
