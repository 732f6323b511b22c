/*
 * Exposes the list module's provideView as a Factory for the list presenter. Every get() asks the
 * module again, and a null view is turned into a NullPointerException with the message below.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineListModule_ProvideViewFactory implements Factory<OfflineListContract.View> {
  private final OfflineListModule module;

  public OfflineListModule_ProvideViewFactory(OfflineListModule module) {
    this.module = module;
  }

  @Override
  public OfflineListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineListContract.View> create(OfflineListModule module) {
    return new OfflineListModule_ProvideViewFactory(module);
  }
}
