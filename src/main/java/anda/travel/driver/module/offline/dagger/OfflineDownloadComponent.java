/*
 * Declares a fragment-scoped component that depends on AppComponent and uses the download module;
 * its one method fills an OfflineDownloadFragment's injected fields.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineDownloadFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = { AppComponent.class },
  modules = {
          OfflineDownloadModule.class
  }
)
public interface OfflineDownloadComponent {
    void inject(OfflineDownloadFragment fragment);
}
