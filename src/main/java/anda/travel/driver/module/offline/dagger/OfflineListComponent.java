/*
 * Declares a fragment-scoped component that depends on AppComponent and the list module, with one
 * method injecting an OfflineListFragment.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineListFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = { AppComponent.class },
  modules = {
          OfflineListModule.class
  }
)
public interface OfflineListComponent {
    void inject(OfflineListFragment fragment);
}
