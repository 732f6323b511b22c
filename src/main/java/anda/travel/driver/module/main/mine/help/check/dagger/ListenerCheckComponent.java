/*
 * Declares the injector for ListenerCheckActivity, taking repositories from AppComponent and the
 * view from ListenerCheckModule, under the FragmentScrop annotation.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ListenerCheckModule.class)
public interface ListenerCheckComponent {
    void inject(ListenerCheckActivity listenerCheckActivity);
}
