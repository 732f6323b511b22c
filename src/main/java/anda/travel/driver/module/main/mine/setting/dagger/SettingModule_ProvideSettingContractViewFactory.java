/*
 * Supplies the settings view by calling provideSettingContractView on the module it was created
 * with, once per get().
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements
        Factory<SettingContract.View> {
    private final SettingModule module;

    public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
        this.module = module;
    }

    public static Factory<SettingContract.View> create(SettingModule module) {
        return new SettingModule_ProvideSettingContractViewFactory(module);
    }

    @Override
    public SettingContract.View get() {
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
