/*
 * Adapts the provideRulesActivityContractView method of RulesActivityModule into a Factory, so the
 * component can ask for the RulesContract.View whenever a presenter is built; each get calls the
 * module again.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesActivityModule_ProvideRulesActivityContractViewFactory implements Factory<RulesContract.View> {
    private final RulesActivityModule module;

    public RulesActivityModule_ProvideRulesActivityContractViewFactory(RulesActivityModule module) {
        this.module = module;
    }

    public static Factory<RulesContract.View> create(RulesActivityModule module) {
        return new RulesActivityModule_ProvideRulesActivityContractViewFactory(module);
    }

    /**
     * A null from the module throws a NullPointerException with this message instead of injecting
     * a missing view.
     */
    @Override
    public RulesContract.View get() {
        return Preconditions.checkNotNull(
                module.provideRulesActivityContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
