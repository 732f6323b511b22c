/*
 * Turns the module's view-providing method into a provider. Each get calls the module anew, and a
 * null result becomes a NullPointerException instead of being passed on.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }

  @Override
  public VolumeContract.View get() {
    return Preconditions.checkNotNull(module.provideVolumeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
