/*
 * Wraps the module's provideHelpCenterContractView() method in a Factory, so the presenter factory
 * can receive the contract view as a Provider.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
    private final HelpCenterModule module;

    public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
        this.module = module;
    }

    public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
        return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
    }

    @Override
    public HelpCenterContract.View get() {
        // The module method is called on every get(). A null result throws NullPointerException
        // because the method is not declared nullable.
        return Preconditions.checkNotNull(
                module.provideHelpCenterContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
