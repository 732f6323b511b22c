/*
 * Turns the module's provideView method into a Factory so the component can feed the view into the
 * download presenter. Each get() calls the module again and throws NullPointerException if
 * provideView returns null.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineDownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineDownloadModule_ProvideViewFactory implements Factory<OfflineDownloadContract.View> {
  private final OfflineDownloadModule module;

  public OfflineDownloadModule_ProvideViewFactory(OfflineDownloadModule module) {
    this.module = module;
  }

  @Override
  public OfflineDownloadContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineDownloadContract.View> create(OfflineDownloadModule module) {
    return new OfflineDownloadModule_ProvideViewFactory(module);
  }
}
