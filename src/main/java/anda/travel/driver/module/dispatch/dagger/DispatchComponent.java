/*
 * Declares the fragment-scoped graph for DispatchFragment, which depends on AppComponent for
 * shared objects and on DispatchModule for the view.
 */
package anda.travel.driver.module.dispatch.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.dispatch.DispatchFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DispatchModule.class)
public interface DispatchComponent {

    void inject(DispatchFragment fragment);
}
